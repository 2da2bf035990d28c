/*
 * A plain settings holder with getters and setters. No field is checked or given a default, so
 * each stays null until its setter runs.
 */
package com.bramelor.android;

import java.util.Map;

/**
 * Where and as whom a log upload goes; carried to LogUploadJobService as JSON.
 */
public class UploadApiConfig {
    private String baseURL;
    /**
     * Pairs of header name and value. The setter stores the caller's map itself, not a copy, so
     * later edits to that map show through here.
     */
    private Map<String, String> headerMap;
    private String requestId;
    private String deviceId;

    public String getBaseURL() {
        return baseURL;
    }

    public void setBaseURL(String baseURL) {
        this.baseURL = baseURL;
    }

    public Map<String, String> getHeaderMap() {
        return headerMap;
    }

    public void setHeaderMap(Map<String, String> headerMap) {
        this.headerMap = headerMap;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
