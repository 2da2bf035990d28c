/*
 * Carries the first and last year of a leave query range as strings, read through getters only,
 * since no setters exist.
 */
package com.bramelor.tube.ta.model;

public class TALeaveQueryYearResponse {

    private String StartYear;
    private String EndYear;

    public String getStartYear() {
        return StartYear;
    }

    public String getEndYear() {
        return EndYear;
    }

    @Override
    public String toString() {
        return "TALeaveQueryYear{" +
                "StartYear ='" + StartYear +
                ", EndYear ='" + EndYear +
                '}';
    }
}
