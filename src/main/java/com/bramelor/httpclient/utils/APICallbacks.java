/*
 * Callbacks reporting a request's outcome by the caller's request code: success with headers and
 * data, coded failure, or network failure.
 */
package com.bramelor.httpclient.utils;

import java.util.HashMap;

public interface APICallbacks {
    void onRequestSuccess(int selfRequestCode, HashMap<String, String> headers, Object data);

    void onRequestFailure(int selfRequestCode, int errorCode, String errorMessage);

    void onRequestNetworkFailure(int selfRequestCode);
}
