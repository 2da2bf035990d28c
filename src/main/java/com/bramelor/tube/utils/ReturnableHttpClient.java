/*
 * Hooks the HttpClient base class's connection and result callbacks to log API traffic. Before a
 * connection it records the request path in Crashlytics and the method and URL in the app tracker.
 * A successful response logs its message. A failed one logs the message or throwable, notes
 * whether an access token is stored, and reports the error to Crashlytics under the request path.
 */
package com.bramelor.tube.utils;

import android.content.Context;
import android.text.TextUtils;

import com.bramelor.httpclient.HttpClient;
import com.bramelor.httpclient.utils.HttpRequest;
import com.bramelor.httpclient.utils.HttpResponse;
import com.bramelor.tube.TubeApp;
import com.bramelor.tube.TubeAppKt;

public class ReturnableHttpClient extends HttpClient {
    private static final String GET_RESPONSE_DATA_IS_NULL = "httpResponse.getResponseData()  is null";

    @Override
    protected void onPreCreateConnection(HttpRequest httpRequest) {

        ReportManager.getInstance().reportLog(httpRequest.getPath());
        TubeAppKt.getApolloTracker().logTrace(this.getClass(), "API", String.format("[%s] ", httpRequest.getHttpMethod()) + httpRequest.getUrl().toString() + " [start]");
    }

    @Override
    protected void onResult(Context context, HttpResponse httpResponse) {
        if (httpResponse.isSuccess()) {
            // A successful response with null data logs a fixed marker in place of the message.
            if (httpResponse.getResponseData() == null) {
                ReportManager.getInstance().reportLog(GET_RESPONSE_DATA_IS_NULL);
            } else {
                ReportManager.getInstance().reportLog(httpResponse.getMessage());
            }
            TubeAppKt.getApolloTracker().logTrace(this.getClass(), "API", String.format("[%s] ", httpResponse.getMethod()) + httpResponse.getUrl() + " [success] \n" + httpResponse.getMessage());
        } else {
            TubeAppKt.getApolloTracker().logTrace(this.getClass(), "API", String.format("[%s] ", httpResponse.getMethod()) + httpResponse.getUrl() + " [fail]");
            Throwable throwable = httpResponse.getThrowable();
            // With no throwable, the server message is logged and a plain Exception carrying the
            // request path is created, so reportError always receives a throwable.
            if (throwable == null) {
                ReportManager.getInstance().reportLog(httpResponse.getMessage());
                throwable = new Exception(httpResponse.getPath());
                TubeAppKt.getApolloTracker().logTrace(this.getClass(), "API", String.format("[%s] ", httpResponse.getMethod()) + httpResponse.getUrl() + " " + httpResponse.getMessage());

            } else {
                ReportManager.getInstance().reportLog(throwable.getMessage());
                TubeAppKt.getApolloTracker().logTrace(this.getClass(), "API", String.format("[%s] ", httpResponse.getMethod()) + httpResponse.getUrl() + " " + throwable.getMessage());
            }
            // only whether a token is present is logged, never the token itself
            ReportManager.getInstance().reportLog("Token:" + (TextUtils.isEmpty(TubeApp.preferencesHelper.getAccessToken()) ? "empty" : "present"));
            // reportError uses the path as the synthetic top frame's file name, with slashes
            // replaced by underscores.
            ReportManager.getInstance().reportError(httpResponse.getPath(), throwable);
        }
    }


}
