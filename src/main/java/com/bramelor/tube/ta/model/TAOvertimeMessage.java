/*
 * Presents one overtime period as a scheduling and department attendance message, with the
 * OVERTIME type code, an overtime label resource and a "start~end" summary. Its fields have no
 * setters.
 */
package com.bramelor.tube.ta.model;

import com.bramelor.tube.R;
import com.bramelor.tube.utils.DateFormatterUtils;

import java.util.Date;
import java.util.UUID;

public class TAOvertimeMessage implements TASchedulingMessage,DepartmentAttendanceMessage {

    /**
     * Package-private and set outside this class; both Dates may stay null, which would make
     * getSummaryTime fail.
     */
    UUID OvertimeRequestFormId;
    Date OvertimeStartDatetime;
    Date OvertimeEndDatetime;

    public UUID getOvertimeRequestFormId() {
        return OvertimeRequestFormId;
    }

    @Override
    public Date getStartTime() {
        return OvertimeStartDatetime;
    }

    @Override
    public Date getEndTime() {
        return OvertimeEndDatetime;
    }

    @Override
    public String getSummaryTime() {
        return DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.TIME, getStartTime()) + "~"
                + DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.TIME, getEndTime());
    }

    @Override 
    public int getFormTypeResId() {
        return R.string.SH_Overtime;
    }

    /**
     * OVERTIME is 4 in TASchedulingMessage.
     */
    @Override
    public int getType() {
        return OVERTIME;
    }
}
