/*
 * Declares what a team-member row provides: id, job title and expatriation state.
 */
package com.bramelor.tube.model;

public interface IMyTeamEmployee {
    String getEmployeeId();
    int getExpatriationState();
    boolean getIsExpatriationIn();
    boolean getIsExpatriationOut();
    String getJobTitle();
}
