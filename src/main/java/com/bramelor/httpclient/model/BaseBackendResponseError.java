/*
 * Error part of a backend reply. BackendResponse reads Detail as the failure message and matches
 * Title when detecting an expired token.
 */
package com.bramelor.httpclient.model;

public class BaseBackendResponseError {

    public String Status;
    public String Title;
    public String Detail;

    @Override
    public String toString() {
        return "BaseBackendResponseError{" +
                "Status='" + Status + '\'' +
                ", Title='" + Title + '\'' +
                ", Detail='" + Detail + '\'' +
                '}';
    }
}
