/*
 * Backend response with no typed data that adds an AttendanceDate string.
 */
package com.bramelor.tube.ta.model.response;

import com.bramelor.httpclient.model.BaseBackendResponse;

public class TADeleteRecordResponse extends BaseBackendResponse {
    public String AttendanceDate;
}
