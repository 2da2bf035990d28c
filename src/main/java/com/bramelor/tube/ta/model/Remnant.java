/*
 * Read-only holder for a quota record: available, deducted, quota and total-remnant counts, plus
 * two date windows (Start/End and RangeStart/RangeEnd). isValid and isRangeValid test whether a
 * given date falls inside one of the windows. The class declares no constructor or setters, so
 * none of its own code ever assigns these fields.
 */
package com.bramelor.tube.ta.model;

import java.util.Date;

public class Remnant {
    private int AvailableTime;
    private int DeductionTime;
    private int Quota;
    private Date StartDate;
    private Date EndDate;

    public Date getStartDate() {
        return StartDate;
    }

    public Date getEndDate() {
        return EndDate;
    }

    public Date getRangeStart() {
        return RangeStart;
    }

    public Date getRangeEnd() {
        return RangeEnd;
    }

    private Date RangeStart;
    private Date RangeEnd;

    public int getAvailableTime() {
        return AvailableTime;
    }

    public int getDeductionTime() {
        return DeductionTime;
    }

    public int getQuota() {
        return Quota;
    }

    public int getTotalRemnant() {
        return TotalRemnant;
    }

    private int TotalRemnant;

    /**
     * Both ends are inclusive, because only a start strictly after the date or an end strictly
     * before it rejects the date. For example, a date at the same instant as EndDate returns true.
     * StartDate and EndDate must be non-null.
     */
    public boolean isValid(Date date) {
        if (StartDate.after(date)) {
            return false;
        }
        if (EndDate.before(date)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same inclusive test as isValid, applied to the RangeStart/RangeEnd window instead.
     */
    public boolean isRangeValid(Date date) {
        if (RangeStart.after(date)) {
            return false;
        }
        if (RangeEnd.before(date)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "Remnant{" +
                "StartDate=" + StartDate +
                ", EndDate=" + EndDate +
                ", RangeStart=" + RangeStart +
                ", RangeEnd=" + RangeEnd +
                ", AvailableTime=" + AvailableTime +
                ", DeductionTime=" + DeductionTime +
                ", Quota=" + Quota +
                ", TotalRemnant=" + TotalRemnant +
                '}';
    }
}
