/*
 * Single callback through which a completed HttpResponse is handed to a handler.
 */
package com.bramelor.httpclient.handler;

import com.bramelor.httpclient.utils.HttpResponse;

public interface ResponseHandlerInterface {

    void onResponse(HttpResponse httpResponse);
}
