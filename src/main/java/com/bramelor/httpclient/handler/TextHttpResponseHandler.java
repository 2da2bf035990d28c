/*
 * Passes the raw response text to subclasses without parsing it. Success gives the headers and the
 * body string; failure gives the status code with either the throwable's message or the response
 * message. onSuccess(HttpResponse, String) is final, so subclasses override the headers-based
 * form.
 */
package com.bramelor.httpclient.handler;

import com.bramelor.httpclient.utils.HttpResponse;

import java.util.HashMap;

public abstract class TextHttpResponseHandler extends HttpResponseHandler {

    @Override
    public final void onSuccess(HttpResponse response, String result) {
        onSuccess(response.getHeaders(), result);
    }

    protected abstract void onSuccess(HashMap<String, String> headers, String result);

    @Override
    protected void onFailure(HttpResponse response) {

        if (response.getThrowable() != null) {
            onFailure(response.getHttpStatusCode(), response.getThrowable().getMessage());
            return;
        }

        onFailure(response.getHttpStatusCode(), response.getMessage());
    }

    //當Handler執行後，如果遇到 Throwable不為null 或 Message 為 "" ，回傳狀態碼與錯誤訊息。
    protected abstract void onFailure(int statusCode, String errorMessage);

}
