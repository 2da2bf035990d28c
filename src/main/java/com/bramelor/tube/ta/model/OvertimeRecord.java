/*
 * Presents an overtime record as an AttendanceRecord: the payment type is the content, start and
 * end datetimes pass through as strings, and sub-content and type are always null.
 */
package com.bramelor.tube.ta.model;

import com.bramelor.tube.ta.fragment.TANewRecordFragment;

// 加班記錄
public class OvertimeRecord implements TANewRecordFragment.AttendanceRecord {

    private String PaymentType, StartDatetime, EndDatetime;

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
        return PaymentType;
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
