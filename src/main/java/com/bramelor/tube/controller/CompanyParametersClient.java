/*
 * Fetches the company language parameters over HTTP through a lazily created singleton built on
 * ReturnableHttpClient. getCompanyLanguage sends a GET to the CompanyLanguage path under the base
 * URL, with headers from Utils.getHeaders. It reads the response's success flag and "Data" array,
 * and hands a CompanyParametersDataList to a SimpleAPIClient.RequestCallback. HTTP failures are
 * parsed into SimpleAPIClient.ErrorResponse. Parse exceptions are logged to both the tracker and
 * the logger before being reported as failures.
 */
package com.bramelor.tube.controller;

import android.content.Context;
import android.net.Uri;

import com.bramelor.apollologger.tracker.ExceptionTracker;
import com.bramelor.baselibrary.utils.GsonHelper;
import com.bramelor.baselibrary.utils.Logger;
import com.bramelor.httpclient.handler.TextHttpResponseHandler;
import com.bramelor.tube.ApolloUrl;
import com.bramelor.tube.model.CompanyParametersDataList;
import com.bramelor.tube.utils.ReturnableHttpClient;
import com.bramelor.tube.utils.Utils;

import java.net.HttpURLConnection;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompanyParametersClient extends ReturnableHttpClient {

    private static CompanyParametersClient mInstance;

    public static CompanyParametersClient getInstance() {
        if (mInstance == null) {
            mInstance = new CompanyParametersClient();
        }
        return mInstance;
    }

    public void getCompanyLanguage(Context context, final SimpleAPIClient.RequestCallback<CompanyParametersDataList> apiCallbacks) {
        get(context, getUrl(context), Utils.getHeaders(context), new TextHttpResponseHandler() {
            @Override
            public void onSuccess(HashMap<String, String> headerMap, String response) {
                try {
                    // The body is parsed twice. Gson reads only the success flag through
                    // EmptyResponse, and org.json pulls out the raw "Data" array.
                    SimpleAPIClient.EmptyResponse emptyResponse = GsonHelper.fromJson(response, SimpleAPIClient.EmptyResponse.class);
                    JSONObject jsonObject = new JSONObject(response);
                    // This runs before the flag check, so a missing or non-array "Data" throws
                    // JSONException even on a failed response. That is logged and reported to the
                    // caller as a failure.
                    JSONArray jsonArray = jsonObject.getJSONArray("Data");
                    if (emptyResponse.isSuccess()) {
                        // The array is serialized back to text so Gson can map it onto
                        // CompanyParametersDataList.
                        CompanyParametersDataList dataList = GsonHelper.fromJson(jsonArray.toString(), CompanyParametersDataList.class);
                        apiCallbacks.onRequestSuccess(dataList);
                    }
                } catch (JSONException e) {
                    ExceptionTracker.logHandledException(e);
                    Logger.exception(e);
                    // Status 200 is reported because the HTTP exchange itself succeeded. The error
                    // message is the exception's text.
                    apiCallbacks.onRequestFailure(HttpURLConnection.HTTP_OK, new SimpleAPIClient.ErrorResponse(e.toString()));
                }
            }

            @Override
            public void onFailure(int statusCode, String errorResponse) {
                try {
                    // The server's error body is mapped to ErrorResponse while the original status
                    // code is kept. If mapping throws, the exception text replaces the body but
                    // the status code stays the same.
                    SimpleAPIClient.ErrorResponse errorObj = GsonHelper.fromJson(errorResponse, SimpleAPIClient.ErrorResponse.class);
                    apiCallbacks.onRequestFailure(statusCode, errorObj);
                } catch (Exception e) {
                    ExceptionTracker.logHandledException(e);
                    Logger.exception(e);
                    apiCallbacks.onRequestFailure(statusCode, new SimpleAPIClient.ErrorResponse(e.toString()));
                }
            }

            @Override
            public void onNetworkFailure() {
                apiCallbacks.onRequestNetworkFailure();
            }
        });
    }

    /**
     * The context parameter is not read. appendEncodedPath keeps the slash unescaped, so the path
     * is added as two segments: a base ending in "api" becomes
     * "api/companyParameters/CompanyLanguage".
     */
    private static String getUrl(Context context) {
        return Uri.parse(new ApolloUrl().getApolloUrl()).buildUpon()
                .appendEncodedPath("companyParameters/CompanyLanguage")
                .toString();
    }

    /**
     * Builds a one-key JSON object whose value is a one-element array. For example, companyId "c1"
     * and categoryId "k2" give {"c1":["k2"]}. If put throws, the error is logged and the object is
     * returned as built so far, which is "{}".
     */
    private static String getData(Context context, String companyId, String categoryId) {
        JSONObject entity = new JSONObject();
        JSONArray array = new JSONArray();
        array.put(categoryId);
        try {
            entity.put(companyId, array);
        } catch (JSONException e) {
            ExceptionTracker.logHandledException(e);
            e.printStackTrace();
        }
        return entity.toString();
    }

}
