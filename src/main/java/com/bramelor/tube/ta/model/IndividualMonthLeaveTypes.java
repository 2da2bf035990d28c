/*
 * Carries one employee's month-leave type for a shift schedule, with its Remnant list and a total.
 * Only the list is set by the constructor, and the other fields have no setter here.
 */
package com.bramelor.tube.ta.model;

import java.util.List;

public class IndividualMonthLeaveTypes {
    private String employeeId;
    private String shiftScheduleId;
    private String monthLeaveType;
    private String monthLeaveName;
    private List<Remnant> remnant;
    /**
     * Held apart from remnant; nothing here sums the list into it.
     */
    private int totalRemnant;

    public IndividualMonthLeaveTypes(List<Remnant> remnant) {
        this.remnant = remnant;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getShiftScheduleId() {
        return shiftScheduleId;
    }

    public String getMonthLeaveType() {
        return monthLeaveType;
    }

    public String getMonthLeaveName() {
        return monthLeaveName;
    }

    public int getTotalRemnant() {
        return totalRemnant;
    }

    public List<Remnant> getRemnant() {
        return remnant;
    }

    @Override
    public String toString() {
        // Calls remnant.toString(), so a null remnant list throws NullPointerException here.
        return "IndividualMonthLeaveTypes{" +
                "EmployeeId=" + employeeId +
                ", ShiftScheduleId=" + shiftScheduleId +
                ", MonthLeaveType=" + monthLeaveType +
                ", MonthLeaveName=" + monthLeaveName +
                ", Remnant=" + remnant.toString() +
                ", TotalRemnant=" + totalRemnant +
                '}';
    }
}
