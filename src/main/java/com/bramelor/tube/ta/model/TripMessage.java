/*
 * A trip request form shown as both a scheduling message and a department attendance message.
 * Start and end come straight from the trip times. The summary formats each of them with the TIME
 * formatter and joins them with "~". The form type string is mapped to one of three label
 * resources, and getType returns a fixed code.
 */
package com.bramelor.tube.ta.model;

import com.bramelor.tube.R;
import com.bramelor.tube.utils.DateFormatterUtils;

import java.util.Date;
import java.util.UUID;

@Deprecated
public class TripMessage implements TASchedulingMessage, DepartmentAttendanceMessage {

    private static final String TRIP_TYPE_BUSINESS = "BusinessTrip";

    private static final String TRIP_TYPE_OFFICIAL = "OfficialTrip";

    private static final String TRIP_TYPE_SMARTWORKING = "SmartWorking";

    private UUID TripRequestFormId;

    private Date TripStartDatetime;

    private Date TripEndDatetime;

    private String FormType;

    public TripMessage() {
    }

    public UUID getTripRequestFormId() {
        return TripRequestFormId;
    }

    public String getFormType() {
        return FormType;
    }

    @Override
    public Date getStartTime() {
        return TripStartDatetime;
    }

    @Override
    public Date getEndTime() {
        return TripEndDatetime;
    }

    @Override
    public String getSummaryTime() {
        return DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.TIME, getStartTime())+"~"+DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.TIME, getEndTime());
    }

    @Override
    public int getFormTypeResId() {
        // Switching on a String requires FormType to be non-null, or a NullPointerException is
        // thrown.
        switch (FormType) {
            case TRIP_TYPE_SMARTWORKING:
                return R.string.PT_SmartWorking;
            case TRIP_TYPE_BUSINESS:
                return R.string.SH_OnBusinessTrip;
            // The default label shares its branch with OfficialTrip, so any unknown type shows the
            // official business label.
            default:
            case TRIP_TYPE_OFFICIAL:
                return R.string.SH_OfficialBusiness;
        }
    }

    @Override
    public String toString() {
        return "TripMessage{" +
                "TripRequestFormId=" + TripRequestFormId +
                ", TripStartDatetime=" + TripStartDatetime +
                ", TripEndDatetime=" + TripEndDatetime +
                ", FormType='" + FormType + '\'' +
                '}';
    }

    @Override
    public int getType() {
        return 5;
    }
}
