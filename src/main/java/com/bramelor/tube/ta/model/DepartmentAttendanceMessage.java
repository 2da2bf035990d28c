/*
 * Contract for attendance messages: an int form-type resource id and a summary time string.
 */
package com.bramelor.tube.ta.model;

public interface DepartmentAttendanceMessage {
    int getFormTypeResId();

    String getSummaryTime();
}
