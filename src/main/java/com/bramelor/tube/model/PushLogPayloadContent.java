/*
 * Request id, type and date carried in a push payload's custom content, all kept as the strings
 * received, with a constant for the log type value.
 */
package com.bramelor.tube.model;

public class PushLogPayloadContent {
    private String RequestId;
    private String Type;
    private String Date;

    public static final String KEY_TYPE_LOG = "Log";
    public String getRequestId() {
        return RequestId;
    }
    public void setRequestId(String requestId) {
        this.RequestId = requestId;
    }
    public String getType() {
        return Type;
    }
    public void setType(String type) {
        this.Type = type;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        this.Date = date;
    }
}
