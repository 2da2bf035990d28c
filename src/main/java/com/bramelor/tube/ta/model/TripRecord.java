/*
 * A trip record that passes its form type, start and end strings and location straight through the
 * attendance record interface, with no parsing. Sub-content is always null.
 */
package com.bramelor.tube.ta.model;

import com.bramelor.tube.ta.fragment.TANewRecordFragment;

public class TripRecord implements TANewRecordFragment.AttendanceRecord {
    private String FormType;
    private String StartDatetime;
    private String EndDatetime;
    private String Location;

    @Override
    public String getType() {
        return FormType;
    }

    @Override
    public String getStartTime() {
        return StartDatetime;
    }

    @Override
    public String getEndTime() {
        return EndDatetime;
    }

    @Override
    public String getContent() {
        return Location;
    }

    @Override
    public String getSubContent() {
        return null;
    }
}
