/*
 * Backend response whose data is a list of attendance records, plus year, month, day and an
 * isMonth flag.
 */
package com.bramelor.tube.ta.model.response;

import com.bramelor.httpclient.model.BaseBackendResponse;
import com.bramelor.tube.ta.model.TAAttendanceRecord;

import java.util.List;

public class TAAttendanceRecordResponse extends BaseBackendResponse<List<TAAttendanceRecord>> {
    public int year;
    public int month;
    public int day;
    public boolean isMonth;

    /**
     * isMonth is true whenever this constructor runs, until something sets it otherwise.
     */
    public TAAttendanceRecordResponse() {
        isMonth=true;
    }
}
