package com.bramelor.tube.model;

/**
 * A plain holder for the request id, type and date strings of a push log payload. KEY_TYPE_LOG is
 * the constant "Log" that names one type.
 */
public class FCMPushLogPayloadContent {
    public static final String KEY_TYPE_LOG = "Log";

    private String RequestId;

    private String Type;

    private String Date;

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }
}
