/*
 * Wraps the outcome of one HTTP call: either a status code with body bytes, or a throwable whose
 * status HttpStatusHelper derives. Callers set method, URL and headers afterwards. getMessage
 * decodes the body to text, and isSuccess requires both a success status and no throwable.
 */
package com.bramelor.httpclient.utils;

import com.bramelor.apollologger.tracker.ExceptionTracker;
import com.bramelor.baselibrary.utils.Logger;
import com.bramelor.baselibrary.utils.StringHelper;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpResponse {
    private static final String DEFAULT_CHARSET = "UTF-8";
    private static final String IGNORE_HEAD_KEY_SET_COOK_2 = "Set-Cookie2";
    private static final String IGNORE_HEAD_KEY_SET_COOK = "Set-Cookie";
    private static final String UTF8_BOM = "\uFEFF";

    private String method;
    private String url;

    private int mHttpStatusCode = 0;
    private byte[] mResponseData;
    private Throwable mThrowable;
    private HashMap<String, String> mHeaders;
    private String path;

    public HttpResponse(Throwable throwable,String path) {
        // The response data stays null here, so getMessage on such a response returns an empty
        // string.
        this.mHttpStatusCode = HttpStatusHelper.getStatusCodeFromThrowable(throwable);
        this.mThrowable = throwable;
        setPath(path);
    }

    public HttpResponse(int httpStatusCode, byte[] responseData,String path) {
        this.mHttpStatusCode = httpStatusCode;
        this.mResponseData = responseData;
        setPath(path);
    }

    public int getHttpStatusCode() {
        return mHttpStatusCode;
    }

    public byte[] getResponseData() {
        return mResponseData;
    }

    public HashMap<String, String> getHeaders() {
        return mHeaders;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public HttpResponse setPath(String path) {
        this.path = path;
        return this;
    }

    /**
     * Flattens the multi-value header map to one value per key. "Set-Cookie" and "Set-Cookie2"
     * (exact case), blank keys, empty value lists and blank values are skipped. When a key has
     * several values the last non-blank one wins, e.g. ["a", "b"] keeps "b". A null or empty input
     * leaves mHeaders null rather than empty.
     */
    public void setHeaders(Map<String, List<String>> responseHeaders) {
        if(responseHeaders == null || responseHeaders.isEmpty()) {
            mHeaders = null;
        } else {
            mHeaders = new HashMap<>();
            for (Map.Entry<String, List<String>> eachHeader : responseHeaders.entrySet()) {
                String key = eachHeader.getKey();
                List<String> values = eachHeader.getValue();
                if(StringHelper.IsNullOrWhiteSpace(key) || values == null || values.isEmpty() ||
                        IGNORE_HEAD_KEY_SET_COOK_2.equals(key) || IGNORE_HEAD_KEY_SET_COOK.equals(key)) {
                    continue;
                }

                for (String eachValue : values) {
                    if(StringHelper.IsNullOrWhiteSpace(eachValue)) {
                        continue;
                    }
                    mHeaders.put(key, eachValue);
                }
            }
        }
    }

    public boolean isSuccess() {
        return HttpStatusHelper.isSuccess(mHttpStatusCode) && mThrowable == null;
    }

    public Throwable getThrowable() {
        return mThrowable;
    }

    public String getMessage() {
        return getMessage(DEFAULT_CHARSET);
    }

    public String getMessage(String charset) {
        // 204 No Content
        if (getHttpStatusCode() == HttpURLConnection.HTTP_NO_CONTENT) {
            return "";
        }

        // Any other status, failures included, decodes the body, and a missing body decodes to an
        // empty string.
        return decodeMessage(getResponseData(), charset);
    }

    private static String decodeMessage(byte[] data, String charset) {
        try {
            String s;
            if (data == null) {
                s = "";
            } else {
                s = new String(data, charset);
            }

            // Decoding UTF-8 bytes that start with a byte-order mark leaves U+FEFF as the first
            // character; dropping it keeps text parsers from seeing a stray leading character.
            if(s.startsWith(UTF8_BOM)) {
                s = s.substring(1);
            }
            return s;
        } catch (UnsupportedEncodingException e) {
            Logger.exception(e);
            ExceptionTracker.logHandledException(e);
            return "";
        }
    }

    @Override
    public String toString() {
        // Decodes the whole body as UTF-8 to include it as text.
        return "HttpResponse{" +
                "mHttpStatusCode=" + mHttpStatusCode +
                ", mResponseData=" + getMessage() +
                ", mThrowable=" + mThrowable +
                ", mHeaders=" + mHeaders +
                ", path='" + path + '\'' +
                '}';
    }
}
