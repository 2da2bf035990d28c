/*
 * Presents a leave record as an AttendanceRecord: the leave name is the content, start and end
 * datetimes pass through as strings, and sub-content and type are always null.
 */
package com.bramelor.tube.ta.model;

import com.bramelor.tube.ta.fragment.TANewRecordFragment;

// 請假記錄
public class LeaveRecord implements TANewRecordFragment.AttendanceRecord {

    private String LeaveName, StartDatetime, EndDatetime;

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
        return LeaveName;
    }

    @Override
    public String getSubContent() {
        return null;
    }

    @Override
    public String getType() {
        return null;
    }

}
