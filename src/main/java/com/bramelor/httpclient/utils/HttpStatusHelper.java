/*
 * Sorts HTTP status codes and exceptions into a few categories: the 2xx success range,
 * timeout-style network failures, and an auth result that checks the status before the response
 * message.
 */
package com.bramelor.httpclient.utils;

import android.accounts.NetworkErrorException;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLException;

public class HttpStatusHelper {
    private static final String MESSAGE_UNAUTHORIZED = "企業驗證失敗";
    /**
     * Returned for unrecognised exceptions; it lies outside 200–299 and is neither 408 nor 504, so
     * isSuccess and isNetworkFailed both reject it.
     */
    public static final int HTTP_UNKNOWN_ERROR = 9999;

    public static boolean isSuccess(int code) {
        return code >= 200 && code < 300;
    }

    public static boolean isNetworkFailed(int code) {
        return code == HttpURLConnection.HTTP_CLIENT_TIMEOUT || code == HttpURLConnection.HTTP_GATEWAY_TIMEOUT;
    }

    /**
     * NetworkErrorException maps to 408, while timeouts and SSL errors map to 504, so all three
     * count as failures in isNetworkFailed.
     */
    public static int getStatusCodeFromThrowable(Throwable e) {
        if (e instanceof NetworkErrorException) {
            return HttpURLConnection.HTTP_CLIENT_TIMEOUT;
        } else if (e instanceof SocketTimeoutException) {
            return HttpURLConnection.HTTP_GATEWAY_TIMEOUT;
        } else if (e instanceof SSLException) {
            return HttpURLConnection.HTTP_GATEWAY_TIMEOUT;
        } else {
            return HTTP_UNKNOWN_ERROR;
        }
    }

    public enum AuthResult {
        FORBIDDEN_ERROR,
        UNAUTHORIZED_ERROR,
        MESSAGE_ERROR, OK
    }

    /**
     * A 401 is checked before a 403, and the message is only compared when the code is neither, so
     * code 200 with the MESSAGE_UNAUTHORIZED text gives MESSAGE_ERROR; a null message gives OK
     * because equals is called on the constant.
     */
    public static AuthResult getAuthResult(int code, String message){
        if(code == HttpURLConnection.HTTP_UNAUTHORIZED){
            return AuthResult.UNAUTHORIZED_ERROR;
        }
        if(code == HttpURLConnection.HTTP_FORBIDDEN){
            return AuthResult.FORBIDDEN_ERROR;
        }
        if(MESSAGE_UNAUTHORIZED.equals(message)){
            return AuthResult.MESSAGE_ERROR;
        }
        return AuthResult.OK;
    }

}
