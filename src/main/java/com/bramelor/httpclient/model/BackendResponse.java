/*
 * Generic envelope for a backend reply, holding Meta with the HTTP status code and paging fields,
 * an optional Error and the Data payload. Success, status code and error text are all derived from
 * Meta and Error.
 */
package com.bramelor.httpclient.model;

import com.bramelor.httpclient.utils.HttpStatusHelper;

import java.io.Serializable;
import java.net.HttpURLConnection;

public class BackendResponse<T, E extends BaseBackendResponseMeta> implements Serializable {

    protected E Meta;
    private BaseBackendResponseError Error;
    protected T Data;

    public boolean isSuccess() {
        // A missing Meta is not a success. Success also requires that no Error object is present.
        return Meta != null && HttpStatusHelper.isSuccess(Meta.HttpStatusCode)
                && Error == null;
    }

    public int getStatusCode() {
        // A missing Meta gives 0 rather than throwing.
        return Meta == null ? 0 : Meta.HttpStatusCode;
    }

    /**
     * Returns Error.Detail, or an empty string when Error or its Detail is null, so callers never
     * receive null here.
     */
    public String getErrorMessag() {
        if(Error!=null){
            if(Error.Detail!=null){
                return Error.Detail;
            }
        }
        return "";
    }

    public T getData() {
        return Data;
    }

    public E getMeta() {
        return Meta;
    }

    /**
     * 判斷Token是否過期。
     */
    public boolean isTokenExpired() {

        return getMeta().HttpStatusCode == HttpURLConnection.HTTP_FORBIDDEN
                && Error.Title != null
                && Error.Title.indexOf("[Invalid] Token is gone or invalid.") == 0;
    }

    @Override
    public String toString() {
        return "BaseBackendResponse{" +
                "Meta=" + Meta +
                ", Error=" + Error +
                ", Data=" + Data +
                '}';
    }
}
