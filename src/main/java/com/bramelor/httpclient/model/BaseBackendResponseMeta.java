/*
 * Meta part of a backend reply: paging values and the HTTP status code that BackendResponse uses
 * to decide success and to report the status.
 */
package com.bramelor.httpclient.model;

public class BaseBackendResponseMeta {

    public int PageNumber;
    public int PageSize;
    public int PageCount;
    public int HttpStatusCode;

    @Override
    public String toString() {
        return "BaseBackendResponseMeta{" +
                "PageNumber=" + PageNumber +
                ", PageSize=" + PageSize +
                ", PageCount=" + PageCount +
                ", HttpStatusCode=" + HttpStatusCode +
                '}';
    }
}
