/*
 * Holds one leave period as a start and end Date and presents it through the scheduling-message
 * and department-attendance-message contracts. It reports the LEAVE type code, a leave label
 * resource and a "start~end" time summary. It can also test whether the leave fully covers a given
 * time range. The instance is Serializable, so every field except none here travels with it.
 */
package com.bramelor.tube.ta.model;

import com.bramelor.tube.R;
import com.bramelor.tube.utils.DateFormatterUtils;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

@Deprecated
public class TALeaveMessage implements Serializable,TASchedulingMessage,DepartmentAttendanceMessage {


    UUID LeaveRequestFormId;

    Date LeaveStartDatetime;

    Date LeaveEndDatetime;

    /**
     * Only the two times are set here; LeaveRequestFormId keeps whatever value it gets elsewhere,
     * starting as null.
     */
    public TALeaveMessage(Date startDatetime, Date endDatetime) {
        LeaveStartDatetime = startDatetime;
        LeaveEndDatetime = endDatetime;
    }


    public UUID getLeaveRequestFormId() {
        return LeaveRequestFormId;
    }

    @Override
    public Date getStartTime() {
        return LeaveStartDatetime;
    }

    @Override
    public Date getEndTime() {
        return LeaveEndDatetime;
    }

    /**
     * Returns this so the call can be chained; no check is made that the new end falls after the
     * start.
     */
    public TALeaveMessage setLeaveEndDatetime(Date endDatetime) {
        LeaveEndDatetime = endDatetime;
        return this;
    }

    /**
     * Delegates to the Date overload, so a scheduling with a null start or end throws a
     * NullPointerException there.
     */
    public boolean isContainAll(BaseEmployeeScheduling scheduling) {
        return isContainAll(scheduling.getStartTime(), scheduling.getEndTime());
    }

    /**
     * Both bounds are inclusive and compared in epoch milliseconds: leave 09:00–18:00 contains
     * 10:00–12:00 and 09:00–18:00 (true), but not 08:30–12:00 (false).
     */
    public boolean isContainAll(Date startTime, Date endTime) {
        return (getStartTime().getTime() <= startTime.getTime() && getEndTime().getTime() >= endTime.getTime());
    }

    @Override
    public String getSummaryTime() {
        // Both ends use the same TIME format, joined by a tilde.
        return DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.TIME, getStartTime()) + "~"
                + DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.TIME, getEndTime());
    }
    
    @Override 
    public int getFormTypeResId() {
        return R.string.PT_OnLeave;
    }
    
    @Override
    public int getType() {
        return LEAVE;
    }

    @Override
    public String toString() {
        return "TALeaveMessage{" +
                "LeaveRequestFormId=" + LeaveRequestFormId +
                ", LeaveStartDatetime=" + LeaveStartDatetime +
                ", LeaveEndDatetime=" + LeaveEndDatetime +
                '}';
    }
}
