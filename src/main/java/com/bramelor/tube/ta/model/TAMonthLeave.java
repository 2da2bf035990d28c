/*
 * Holds one employee's monthly leave entry with its shift schedule id, leave type and name, and a
 * list of Remnant entries. It totals used days, quota and available time over those entries. It
 * can also be turned into a TAShiftScheduling so that leave shows alongside ordinary shifts in a
 * fixed grey colour. TotalRemnant is stored as received, not computed from the list.
 */
package com.bramelor.tube.ta.model;

import java.util.List;
import java.util.UUID;

public class TAMonthLeave {

    private UUID EmployeeId;
    private UUID ShiftScheduleId;
    private String MonthLeaveType;
    private String MonthLeaveName;
    private List<Remnant> Remnant;
    private int TotalRemnant;

    /**
     * Static, so it is never part of the serialized form; the transient modifier adds nothing
     * beyond that.
     */
    private static final transient String LEAVE_COLOR_CODE = "#99999B";

    public UUID getEmployeeId() {
        return EmployeeId;
    }

    public UUID getShiftScheduleId() {
        return ShiftScheduleId;
    }

    public String getMonthLeaveType() {
        return MonthLeaveType;
    }

    public String getMonthLeaveName() {
        return MonthLeaveName;
    }

    public List<Remnant> getRemnant() {
        return Remnant;
    }

    /**
     * Copies the id, name, Remnant list and stored total into a new scheduling; any other fields
     * of that scheduling keep their defaults.
     */
    public TAShiftScheduling toTAShiftScheduling() {
        TAShiftScheduling mock = new TAShiftScheduling();
        mock.setColorCode(LEAVE_COLOR_CODE);
        mock.setShiftScheduleId(ShiftScheduleId)
                .setShiftScheduleName(MonthLeaveName)
                .setRemnant(Remnant)
                .setTotalRemnant(TotalRemnant);
        return mock;
    }

    /**
     * Sums getDeductionTime over all entries; a null or empty list gives 0, and entries deducting
     * 1 and 2 give 3.
     */
    public int getUsedDays() {
        int count = 0;
        if (Remnant == null || Remnant.isEmpty()) {
            return 0;
        }

        for (Remnant remnant : Remnant) {
            count += remnant.getDeductionTime();
        }
        return count;
    }

    /**
     * Same summing pattern as getUsedDays, but over each entry's quota.
     */
    public int getQuota() {
        int count = 0;
        if (Remnant == null || Remnant.isEmpty()) {
            return 0;
        }

        for (Remnant remnant : Remnant) {
            count += remnant.getQuota();
        }
        return count;
    }

    /**
     * Returned as stored; it can differ from any sum over the Remnant list.
     */
    public int getTotalRemnant() {
        return TotalRemnant;
    }

    /**
     * Sums each entry's available time; a null or empty list gives 0.
     */
    public int getAvailable() {
        int count = 0;
        if (Remnant == null || Remnant.isEmpty()) {
            return 0;
        }

        for (Remnant remnant : Remnant) {
            count += remnant.getAvailableTime();
        }
        return count;
    }

    @Override
    public String toString() {
        return "TAMonthLeave{" +
                "EmployeeId=" + EmployeeId +
                ", ShiftScheduleId=" + ShiftScheduleId +
                ", MonthLeaveType='" + MonthLeaveType + '\'' +
                ", MonthLeaveName='" + MonthLeaveName + '\'' +
                ", Remnant=" + Remnant +
                ", TotalRemnant" + TotalRemnant +
                '}';
    }
}
