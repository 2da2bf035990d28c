/*
 * Holds one outgoing HTTP call's URL, headers, method, optional body bytes and content type, all
 * set in the constructor and read back through getters. getPath returns only the URL's path part.
 */
package com.bramelor.httpclient.utils;

import java.net.URL;
import java.util.HashMap;

public class HttpRequest {
    private URL mUrl;
    private HashMap<String, String> mHeaders;
    private String mHttpMethod;
    private byte[] mOutputData;
    private String mContentType;

    public HttpRequest(URL url,HashMap<String, String> headers, String httpMethod, byte[] outputData, String contentType
    ) {
        mUrl = url;
        mHeaders = headers;
        mHttpMethod = httpMethod;
        mOutputData = outputData;
        mContentType = contentType;
    }

    public URL getUrl() {
        return mUrl;
    }

    public String getPath() {
        return mUrl.getPath();
    }

    public HashMap<String, String> getHeaders() {
        // A null map yields a fresh empty map per call, so entries put into it are lost; a stored
        // map is returned itself.
        return mHeaders == null ? new HashMap<String, String>() : mHeaders;
    }

    public String getHttpMethod() {
        return mHttpMethod;
    }


    /**
     * A zero-length body counts as no body, as does null.
     */
    public boolean hasOutputData() {
        return mOutputData != null && mOutputData.length > 0;
    }

    public byte[] getOutputData() {
        return mOutputData;
    }

    public boolean hasContentType() {
        return mContentType != null && !mContentType.isEmpty();
    }

    public String getContentType() {
        return mContentType;
    }

}
