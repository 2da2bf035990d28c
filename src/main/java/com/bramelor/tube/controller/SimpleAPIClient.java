/*
 * Builds REST requests from classes annotated with ApiRequest and turns their text responses into
 * typed callbacks. Each public get, post, put or delete reads the annotation of the given class or
 * object, builds a URL in getRequestUrl from the annotation's domain and path plus extra path
 * segments and query parameters, merges headers, serializes any body object to JSON, and passes a
 * handler from createTextHttpResponseHandler to the inherited HTTP methods. That handler chooses
 * how to parse the body from the response class named in the annotation, then reports success,
 * server failure or network failure through RequestCallback. One lazily created instance is shared
 * through getInstance. savePhoto downloads, scales and stores an image on a worker thread and
 * reports the outcome on the UI thread.
 */
package com.bramelor.tube.controller;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.google.gson.annotations.SerializedName;
import com.bramelor.apollologger.tracker.ExceptionTracker;
import com.bramelor.baselibrary.utils.BitmapHelper;
import com.bramelor.baselibrary.utils.GsonHelper;
import com.bramelor.baselibrary.utils.Logger;
import com.bramelor.httpclient.handler.TextHttpResponseHandler;
import com.bramelor.httpclient.utils.BaseFormDataContent;
import com.bramelor.httpclient.utils.HttpStatusHelper;
import com.bramelor.tube.ApolloUrl;
import com.bramelor.tube.TubeApp;
import com.bramelor.tube.ta.model.request.TAFileModeContent;
import com.bramelor.tube.utils.ReturnableHttpClient;
import com.bramelor.tube.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SimpleAPIClient extends ReturnableHttpClient
{
    /**
     * Kept at runtime because every request method reads it with getAnnotation; the class or
     * object passed must carry it, since its members are read without a null check.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface ApiRequest
    {
        /**
         * Supplies the base URL, which getRequestUrl resolves through DomainUrl.getUrl on each
         * request.
         */
        DomainUrl domain ( ) default DomainUrl.Tube;

        /**
         * Appended with appendEncodedPath, so it may hold several slash-separated segments and is
         * used as written, without further escaping.
         */
        String path ( ) default "";

        /**
         * Response class the get methods parse the body into; with the IntegerResponse default the
         * Data field is read as an Integer.
         */
        Class<? extends Response> get ( ) default IntegerResponse.class;

        /**
         * Response class for post and for the put methods that send a body object; it selects the
         * parse branch in ExtendTextHttpResponseHandler.
         */
        Class<? extends EmptyResponse> post ( ) default EmptyResponse.class;

        /**
         * Response class for the delete methods; with the EmptyResponse default a successful call
         * delivers null to the callback.
         */
        Class<? extends EmptyResponse> delete ( ) default EmptyResponse.class;
    }

    @Deprecated
    public enum DomainUrl
    {
        /**
         * These constructor arguments are evaluated once, when the enum is initialized.
         */
        Tube(new ApolloUrl().getApolloUrl()), TA(new ApolloUrl().getPtUrl()), PORTAL(new ApolloUrl().getPortalUrl()), AUTH(new ApolloUrl().getAuthUrl()),
        DASHBOARD(new ApolloUrl().getDashboardUrl()), PY(new ApolloUrl().getPyUrl());

        private String url;

        DomainUrl(String url)
        {
            this.url = url;
        }

        /**
         * Asks ApolloUrl again on each call, so a value that ApolloUrl returns differently after
         * class load is picked up, whereas url keeps only the value captured at initialization.
         */
        public String getUrl()
        {
            if (this == Tube) {
                return new ApolloUrl().getApolloUrl();
            }
            else if (this == TA) {
                return new ApolloUrl().getPtUrl();
            }
            else if (this == PORTAL) {
                return new ApolloUrl().getPortalUrl();
            }
            else if (this == AUTH) {
                return new ApolloUrl().getAuthUrl();
            }
            else if (this == DASHBOARD) {
                return new ApolloUrl().getDashboardUrl();
            }
            else if (this == PY){
                return new ApolloUrl().getPyUrl();
            } else {
                return url;
            }
        }
    }

    /**
     * volatile is what lets the unsynchronized first check in getInstance see a fully constructed
     * instance published by another thread.
     */
    private static volatile SimpleAPIClient sSimpleAPIClient;
    /**
     * Shared handler with neither a response class nor a callback; each of its event methods
     * returns without doing anything. createTextHttpResponseHandler hands it out whenever the
     * caller passes a null callback.
     */
    private final TextHttpResponseHandler DEFAULT_TEXT_HTTP_RESPONSE_HANDLER = new
            ExtendTextHttpResponseHandler<>();

    private SimpleAPIClient()
    {
        setTimeOut(20 * 1000);
    }

    /**
     * These convenience overloads pass an empty array or null for what they lack; the
     * four-argument version skips either one when it is null.
     */
    private static String getRequestUrl(ApiRequest apiRequest)
    {
        return getRequestUrl(apiRequest, null, new String[ 0 ]);
    }

    private static String getRequestUrl(ApiRequest apiRequest, String... paths)
    {
        return getRequestUrl(apiRequest, null, paths);
    }

    private static String getRequestUrl(ApiRequest apiRequest, Map<String, String> parameter)
    {
        return getRequestUrl(apiRequest, parameter, new String[ 0 ]);
    }

    private static String getRequestUrl(ApiRequest apiRequest, Map<String, String> parameter,
                                        String... paths)
    {
        // The annotation path is appended pre-encoded, while each extra path goes through
        // appendPath, which escapes it as a single segment, so "a/b" becomes "a%2Fb".
        Uri.Builder builder = Uri.parse(apiRequest.domain().getUrl()).buildUpon().appendEncodedPath(apiRequest.path());
        if (paths != null) {
            for (String path : paths) {
                builder.appendPath(path);
            }
        }

        if (parameter != null) {
            // Query parameters are encoded by the builder and appear in the map's iteration order.
            for (Map.Entry<String, String> entry : parameter.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return builder.toString();
    }

    /**
     * Double-checked locking: the fast path returns without locking once the instance exists.
     */
    public static SimpleAPIClient getInstance()
    {
        if (sSimpleAPIClient != null)
            return sSimpleAPIClient;

        synchronized (SimpleAPIClient.class) {
            // Checked again under the lock because another thread may have created the instance
            // while this one waited.
            if (sSimpleAPIClient != null)
                return sSimpleAPIClient;

            sSimpleAPIClient = new SimpleAPIClient();
            return sSimpleAPIClient;
        }
    }

    /**
     * Downloads the image at url, scales it with BitmapHelper.getScaleBitmap to maxLength
     * converted from dp to pixels, and saves it under saveName. Both outcomes reach photoCallback
     * on the activity's UI thread, and on failure the file under saveName is deleted first.
     */
    public void savePhoto(final Activity activity, final String url, final String saveName,
                          final int maxLength, final PhotoCallback photoCallback)
    {
        // The network download runs on a new thread, so the caller is not blocked.
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                // Stays null when the download or decode yields no bitmap; the UI-thread block
                // below treats that as failure.
                Bitmap scaleBitmap = null;
                // All three are required before downloading: a valid URL, an activity that is not
                // finishing, and a callback. Otherwise, given an activity and a callback, the file
                // under saveName is removed and failure is reported.
                if (URLUtil.isValidUrl(url) && (activity != null && !activity.isFinishing()) &&
                        photoCallback != null) {
                    Bitmap bitmap = getBitmapFromURL(url);
                    if (bitmap != null) {
                        scaleBitmap = BitmapHelper.getScaleBitmap(bitmap, Utils
                                .dp2px(activity, maxLength));
                        BitmapHelper.saveToFile(activity, scaleBitmap, saveName);
                    }
                } else {
                    // With no activity there is no UI thread to post to, and with no callback
                    // there is nobody to tell, so the method ends without reporting.
                    if (activity == null || photoCallback == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            BitmapHelper.deleteFile(activity, saveName);
                            photoCallback.onFailure();
                        }
                    });
                    return;
                }

                // Copied into a final local because the anonymous Runnable below can capture only
                // effectively final variables.
                final Bitmap finalScaleBitmap = scaleBitmap;
                activity.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Success depends only on a scaled bitmap having been produced; the save
                        // step's result is not checked here.
                        if (finalScaleBitmap == null) {
                            BitmapHelper.deleteFile(activity, saveName);
                            photoCallback.onFailure();
                        } else {
                            photoCallback.onSuccess();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Always parses into StringResponse, ignoring the annotation's get attribute, and takes
     * headers from the context.
     */
    public <T> void get(Context context,
            Class<T> clazz, Map<String, String> parameter, APICallbackFactory
                                .StringRequestCallback callback)
    {
        String url = getRequestUrl(clazz.getAnnotation(ApiRequest.class), parameter);
        get(context,
                url,
                Utils.getHeaders(context),
                createTextHttpResponseHandler(StringResponse.class, callback));
    }

    /**
     * Each vararg is added as one escaped path segment after the annotation path.
     */
    public <T> void get(Context context,
            Class<T> clazz, RequestCallback<T> requestCallback, String... paths)
    {
        ApiRequest apiRequest = clazz.getAnnotation(ApiRequest.class);
        String url = getRequestUrl(apiRequest, paths);
        get(context,
                url,
                Utils.getHeaders(context),
                createTextHttpResponseHandler(apiRequest.get(), requestCallback));
    }

    /**
     * Headers come from the permissions list only; context is passed on to the HTTP call.
     */
    public <T> void get(Context context,
            Class<T> clazz, List<String> permissions, RequestCallback<T>
                                requestCallback, String... paths)
    {
        ApiRequest apiRequest = clazz.getAnnotation(ApiRequest.class);
        String url = getRequestUrl(apiRequest, paths);
        get(context,
                url,
                Utils.getHeaders(permissions),
                createTextHttpResponseHandler(apiRequest.get(), requestCallback));
    }

    /**
     * query goes through the varargs overload, so it is appended as a single escaped path segment,
     * not as a query string; a "?" or "/" inside it is percent-encoded.
     */
    public <T> void get(Context context,
            Class<T> clazz, List<String> permissions, String query,
                                RequestCallback<T> requestCallback)
    {
        ApiRequest apiRequest = clazz.getAnnotation(ApiRequest.class);
        String url = getRequestUrl(apiRequest, query);
        get(context,
                url,
                Utils.getHeaders(permissions),
                createTextHttpResponseHandler(apiRequest.get(), requestCallback));
    }

    /**
     * K extends T allows passing a concrete annotated class while the callback is typed to its
     * supertype.
     */
    public <T, K extends T> void get(Context context, Class<K> clazz,
                                     Map<String, String> parameter,
                                     RequestCallback<T> requestCallback)
    {
        ApiRequest apiRequest = clazz.getAnnotation(ApiRequest.class);
        String url = getRequestUrl(apiRequest, parameter);
        get(context,
                url,
                Utils.getHeaders(context),
                createTextHttpResponseHandler(apiRequest.get(), requestCallback));
    }

    public <T, K extends T> void get(Context context, Class<K> clazz,
            List<String> permissions, Map<String, String> parameter, RequestCallback<T>
                                             requestCallback)
    {
        ApiRequest apiRequest = clazz.getAnnotation(ApiRequest.class);
        String url = getRequestUrl(apiRequest, parameter);
        get(context,
                url,
                Utils.getHeaders(permissions),
                createTextHttpResponseHandler(apiRequest.get(), requestCallback));
    }

    /**
     * Parses with the annotation's delete class; headers come from the context.
     */
    public <T> void delete(Context context, Class<T> clazz,
            RequestCallback<EmptyResponse> requestCallback, String... paths)
    {
        ApiRequest apiRequest = clazz.getAnnotation(ApiRequest.class);
        String url = getRequestUrl(apiRequest, paths);
        delete(context,
                url,
                Utils.getHeaders(context),
                createTextHttpResponseHandler(apiRequest.delete(), requestCallback));
    }

    public <T> void delete(Context context, Class<T> clazz,
            List<String> permissions, RequestCallback<EmptyResponse> requestCallback,
                           String... paths)
    {
        ApiRequest apiRequest = clazz.getAnnotation(ApiRequest.class);
        String url = getRequestUrl(apiRequest, paths);
        delete(context,
                url,
                Utils.getHeaders(permissions),
                createTextHttpResponseHandler(apiRequest.delete(), requestCallback));
    }

    /**
     * Combines query parameters and extra path segments in one URL.
     */
    public <T> void delete(Context context, Class<T> clazz,
            RequestCallback<EmptyResponse> requestCallback, Map<String, String> parameter, String...
                                   paths)
    {
        ApiRequest apiRequest = clazz.getAnnotation(ApiRequest.class);
        String url = getRequestUrl(apiRequest, parameter, paths);
        delete(context,
                url,
                Utils.getHeaders(context),
                createTextHttpResponseHandler(apiRequest.delete(), requestCallback));
    }

    /**
     * Sends no body and no extra headers; the response is always parsed as EmptyResponse, so
     * success delivers null.
     */
    public <T> void put(Context context, Class<T> clazz,
            RequestCallback<EmptyResponse> requestCallback, String... paths)
    {
        ApiRequest apiRequest = clazz.getAnnotation(ApiRequest.class);
        String url = getRequestUrl(apiRequest, paths);
        doPut(context,
                url,
                null,
                null,
                createTextHttpResponseHandler(EmptyResponse.class, requestCallback));
    }

    /**
     * The body is the object's JSON, and the response class comes from the post attribute, as the
     * annotation has no separate put attribute.
     */
    public <T> void put(Context context, Object object,
            RequestCallback<T> requestCallback, String... paths)
    {
        ApiRequest apiRequest = object.getClass().getAnnotation(ApiRequest.class);
        String url = getRequestUrl(apiRequest, paths);
        doPut(context,
                url,
                null,
                GsonHelper.toJson(object),
                createTextHttpResponseHandler(apiRequest.post(), requestCallback));
    }

    /**
     * The permission headers are merged over the context headers inside doPut.
     */
    public <T> void put(Context context, Object object, List<String>
            permissions, RequestCallback<T> requestCallback, String... paths)
    {
        ApiRequest apiRequest = object.getClass().getAnnotation(ApiRequest.class);
        String url = getRequestUrl(apiRequest, paths);
        doPut(context,
                url,
                Utils.getHeaders(permissions),
                GsonHelper.toJson(object),
                createTextHttpResponseHandler(apiRequest.post(), requestCallback));
    }

    public <T> void put(Context context, Object object,
            RequestCallback<T> requestCallback, Map<String, String> parameter, String... paths)
    {
        ApiRequest apiRequest = object.getClass().getAnnotation(ApiRequest.class);
        String url = getRequestUrl(apiRequest, parameter, paths);
        doPut(context,
                url,
                null,
                GsonHelper.toJson(object),
                createTextHttpResponseHandler(apiRequest.post(), requestCallback));
    }

    /**
     * The URL is just the domain plus the annotation path, with no extra segments or parameters.
     */
    public <T> void post(Context context, Object object,
            RequestCallback<T> requestCallback)
    {
        ApiRequest apiRequest = object.getClass().getAnnotation(ApiRequest.class);
        String url = getRequestUrl(apiRequest);
        doPost(context,
                url,
                null,
                GsonHelper.toJson(object),
                createTextHttpResponseHandler(apiRequest.post(), requestCallback));
    }

    public <T> void post(Context context, Object object, List<String>
            permissions, RequestCallback<T> requestCallback)
    {
        ApiRequest apiRequest = object.getClass().getAnnotation(ApiRequest.class);
        String url = getRequestUrl(apiRequest);
        doPost(context,
                url,
                Utils.getHeaders(permissions),
                GsonHelper.toJson(object),
                createTextHttpResponseHandler(apiRequest.post(), requestCallback));
    }

    /**
     * A null content makes doPost use the overload that sends no body.
     */
    public <T> void post(Context context, Class<T> clazz,
            RequestCallback<EmptyResponse> requestCallback, String... paths)
    {
        ApiRequest apiRequest = clazz.getAnnotation(ApiRequest.class);
        String url = getRequestUrl(apiRequest, paths);
        doPost(context,
                url,
                null,
                null,
                createTextHttpResponseHandler(EmptyResponse.class, requestCallback));
    }

    public <T> void post(Context context, Class<T> clazz, List<String>
            permissions, RequestCallback<EmptyResponse> requestCallback, String... paths)
    {
        ApiRequest apiRequest = clazz.getAnnotation(ApiRequest.class);
        String url = getRequestUrl(apiRequest, paths);
        doPost(context,
                url,
                Utils.getHeaders(permissions),
                null,
                createTextHttpResponseHandler(EmptyResponse.class, requestCallback));
    }

    public <T> void post(Context context, Object object, List<String>
            permissions, RequestCallback<T> requestCallback, String... paths)
    {
        ApiRequest apiRequest = object.getClass().getAnnotation(ApiRequest.class);
        String url = getRequestUrl(apiRequest, paths);
        doPost(context,
                url,
                Utils.getHeaders(permissions),
                GsonHelper.toJson(object),
                createTextHttpResponseHandler(apiRequest.post(), requestCallback));
    }

    /**
     * Starts from the context headers and overlays headerMap, so a key present in both takes
     * headerMap's value. A non-null content is sent as "application/json"; otherwise the body-less
     * put overload is used.
     */
    private void doPut(Context context, String url, HashMap<String, String>
            headerMap, String content, TextHttpResponseHandler
                               textHttpResponseHandler)
    {
        HashMap<String, String> baseHeaderMap = Utils.getHeaders(context);
        if (headerMap != null)
            baseHeaderMap.putAll(headerMap);

        if (content != null)
            put(context, url, baseHeaderMap, content, "application/json", textHttpResponseHandler);
        else
            put(context, url, baseHeaderMap, textHttpResponseHandler);
    }

    /**
     * The annotation is read from fileModelContent's class, and the content is wrapped in
     * TAFileModeContent to form the request body.
     */
    public <T> void postFormData(Context context, TAFileModeContent.FileModelContent
            fileModelContent, Map<String, String> parameter, List<String> permissions,
                                 RequestCallback<T> requestCallback)
    {
        ApiRequest apiRequest = fileModelContent.getClass().getAnnotation(ApiRequest.class);
        String url = getRequestUrl(apiRequest, parameter);
        doPostFormData(context,
                url,
                Utils.getHeaders(permissions),
                new TAFileModeContent(fileModelContent),
                createTextHttpResponseHandler(apiRequest.post(), requestCallback));
    }

    /**
     * Same header merge as doPut, with context headers overridden by headerMap on equal keys.
     */
    private void doPostFormData(Context context, String url, HashMap<String,
            String> headerMap, BaseFormDataContent baseFormDataContent,
                                TextHttpResponseHandler textHttpResponseHandler)
    {
        HashMap<String, String> baseHeaderMap = Utils.getHeaders(context);
        if (headerMap != null)
            baseHeaderMap.putAll(headerMap);

        post(context, url, baseHeaderMap, baseFormDataContent, textHttpResponseHandler);
    }

    /**
     * Mirrors doPut: merged headers, then a JSON body when content is non-null, else the body-less
     * post.
     */
    private void doPost(Context context, String url, HashMap<String, String>
            headerMap, String content, TextHttpResponseHandler textHttpResponseHandler)
    {
        HashMap<String, String> baseHeaderMap = Utils.getHeaders(context);
        if (headerMap != null)
            baseHeaderMap.putAll(headerMap);

        if (content != null)
            post(context, url, baseHeaderMap, content, "application/json", textHttpResponseHandler);
        else
            post(context, url, baseHeaderMap, textHttpResponseHandler);
    }

    /**
     * The raw Class parameter lets the annotation's response class pass through unchecked; a null
     * callback gets the shared do-nothing handler.
     */
    private <T> TextHttpResponseHandler createTextHttpResponseHandler(Class clazz,
                                                                      RequestCallback requestCallback)
    {
        return requestCallback != null ? new ExtendTextHttpResponseHandler<T>(clazz, requestCallback) : DEFAULT_TEXT_HTTP_RESPONSE_HANDLER;
    }

    /**
     * Runs on the calling thread, the worker thread in savePhoto. Returns null after an
     * IOException, which is logged, or when BitmapFactory cannot decode the stream; the stream is
     * closed in finally on every path.
     */
    private Bitmap getBitmapFromURL(String url)
    {
        InputStream inputStream = null;
        try {
            URL imageUrl = new URL(url);
            URLConnection conn = imageUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            inputStream = conn.getInputStream();
            return BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
            ExceptionTracker.logHandledException(e);
            Logger.exception(e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Logger.exception(e);
                }
            }
        }
        return null;
    }

    private static boolean isComDomain()
    {
        // True only when the stored location equals this literal exactly.
        return TubeApp.preferencesHelper.getAzureLocation().equals("type_azure_com");
    }

    /**
     * Describes a server error; it is parsed from failure bodies or built locally to wrap raw
     * response text.
     */
    public static class ErrorResponse extends EmptyResponse
    {
        @SerializedName("Error")
        private Error mError;

        /**
         * Wraps raw text as the detail, leaving status and title at their "" defaults.
         */
        public ErrorResponse(String detail)
        {
            mError = new Error();
            mError.mDetail = detail;
        }

        public String getErrorMessage()
        {
            // mError is null when the parsed JSON had no "Error" object.
            if (mError == null)
                return null;
            else
                return mError.mDetail;
        }

        /**
         * Returns this so the call can be chained.
         */
        public ErrorResponse setErrorMessage(String msg)
        {
            mError.mDetail = msg;
            return this;
        }

        public String getErrorStatus()
        {
            return mError.mStatus;
        }

        /**
         * Valid only with a non-empty detail; onFailure uses this to choose between the parsed
         * error and the raw body.
         */
        private boolean isValid()
        {
            return !TextUtils.isEmpty(getErrorMessage());
        }

        @Override
        public String toString()
        {
            return "ErrorResponse{" + "mError=" + mError + '}';
        }

        private class Error
        {
            @SerializedName("Status")
            private String mStatus = "";

            @SerializedName("Title")
            private String mTitle = "";

            @SerializedName("Detail")
            private String mDetail = "";

            @Override
            public String toString()
            {
                return "Error{" +
                        "mStatus='" + mStatus + '\'' +
                        ", mTitle='" + mTitle + '\'' +
                        ", mDetail='" + mDetail + '\'' +
                        '}';
            }
        }
    }

    /**
     * savePhoto calls one of these on the activity's UI thread once the download has finished.
     */
    public interface PhotoCallback
    {
        void onSuccess();

        void onFailure();
    }

    /**
     * Adapts the HTTP library's text callbacks to RequestCallback, using mClass to choose how a
     * successful body is parsed.
     */
    private class ExtendTextHttpResponseHandler<T> extends TextHttpResponseHandler
    {
        private Class<? extends EmptyResponse> mClass;
        private RequestCallback<T> mRequestCallback;


        public ExtendTextHttpResponseHandler(Class<? extends EmptyResponse> clazz,
                                             RequestCallback<T> requestCallback)
        {
            mClass = clazz;
            mRequestCallback = requestCallback;
        }

        /**
         * Used only for the shared default handler; with both fields null every event is ignored.
         */
        public ExtendTextHttpResponseHandler()
        {
            mClass = null;
            mRequestCallback = null;
        }

        @Override
        public void onFailure(int statusCode, String responseString)
        {
            if (mRequestCallback == null) {
                return;
            }
            try {
                ErrorResponse errorResponse = GsonHelper.fromJson(responseString, ErrorResponse.class);
                if (errorResponse.isValid()) {
                    mRequestCallback.onRequestFailure(statusCode, errorResponse);
                    return;
                }

            } catch (Exception e) {
                ExceptionTracker.logHandledException(e);
                Logger.exception(e);
                Logger.debug(responseString);
                Logger.debug(statusCode);
            }
            mRequestCallback.onRequestFailure(statusCode, new ErrorResponse(responseString));
        }

        @Override
        protected void onNetworkFailure()
        {
            if (mRequestCallback == null) {
                return;
            }
            mRequestCallback.onRequestNetworkFailure();
        }

        @Override
        public void onSuccess(HashMap<String, String> hashMap, String responseString)
        {
            if (mRequestCallback != null && mClass != null) {
                try {
                    if (mClass.getSuperclass() == SourceResponse.class) {
                        // The whole body becomes the data object; Meta is not checked on this
                        // branch.
                        T data = (T) GsonHelper.fromJson(responseString, mClass);
                        if (data != null) {
                            mRequestCallback.onRequestSuccess(data);
                        } else {
                            mRequestCallback.onRequestFailure(HttpStatusHelper.HTTP_UNKNOWN_ERROR, new ErrorResponse(responseString));
                        }
                    } else if (mClass.getSuperclass() == Response.class) {
                        // Requires Meta.HttpStatusCode 200, then delivers Data; for example
                        // {"Meta":{"HttpStatusCode":200},"Data":5} parsed as IntegerResponse
                        // delivers 5.
                        Response<T> response = (Response<T>) GsonHelper.fromJson(responseString, mClass);
                        if (response != null && response.isSuccess()) {
                            mRequestCallback.onRequestSuccess(response.getData());
                        } else {
                            mRequestCallback.onRequestFailure(HttpStatusHelper.HTTP_UNKNOWN_ERROR, new ErrorResponse(responseString));
                        }
                    } else {
                        // Only Meta is checked here, and success delivers null, because these
                        // classes carry no Data.
                        EmptyResponse response = GsonHelper.fromJson(responseString, mClass);
                        if (response != null && response.isSuccess()) {
                            mRequestCallback.onRequestSuccess(null);
                        } else {
                            mRequestCallback.onRequestFailure(HttpStatusHelper.HTTP_UNKNOWN_ERROR, new ErrorResponse(responseString));
                        }
                    }
                } catch (Exception e) {
                    ExceptionTracker.logHandledException(e);
                    Logger.exception(e);
                    mRequestCallback.onRequestFailure(HttpStatusHelper.HTTP_UNKNOWN_ERROR, new ErrorResponse(responseString));
                }
            }
        }
    }

    /**
     * ExtendTextHttpResponseHandler calls one of these methods for a request, unless the handler
     * has no callback.
     */
    public interface RequestCallback<T>
    {
        void onRequestNetworkFailure();

        void onRequestFailure(int statusCode, ErrorResponse errorResponse);

        void onRequestSuccess(T object);
    }

    /**
     * Makes both failure callbacks no-ops, so subclasses need to implement only onRequestSuccess.
     */
    public static abstract class IntegerResponseCallback implements RequestCallback<Integer>
    {

        @Override
        public void onRequestNetworkFailure()
        {

        }

        @Override
        public void onRequestFailure(int statusCode, ErrorResponse errorResponse)
        {

        }
    }

    /**
     * Base of every parsed envelope; its Meta block carries the server's status code.
     */
    public static class EmptyResponse
    {
        @SerializedName("Meta")
        public Meta mMeta;

        /**
         * Example: {"Meta":{"HttpStatusCode":201}} gives false, as does a body with no "Meta" at
         * all.
         */
        public boolean isSuccess()
        {
            return mMeta != null && mMeta.getStatusCode() == 200;
        }

        @Override
        public String toString()
        {
            return "EmptyResponse{" + "mMeta=" + mMeta + '}';
        }

        private class Meta
        {
            @SerializedName("HttpStatusCode")
            private int mStatusCode;

            public int getStatusCode()
            {
                return mStatusCode;
            }

            @Override
            public String toString()
            {
                return "Meta{" + "mStatusCode=" + mStatusCode + '}';
            }
        }
    }

    /**
     * Envelope with a "Data" payload, delivered by the Response branch once isSuccess holds.
     */
    public static class Response<T> extends EmptyResponse
    {
        @SerializedName("Data")
        private T mData;

        public T getData()
        {
            return mData;
        }

        @Override
        public String toString()
        {
            return super.toString() + "\n" + "Response{" + "mData=" + mData + '}';
        }
    }

    /**
     * Selected through the superclass check in onSuccess, so the whole body is parsed into the
     * subclass and no Meta check is applied.
     */
    public static class SourceResponse<T> extends Response
    {
    }

    /**
     * Default get response class; its Data parses as an Integer.
     */
    public static class IntegerResponse extends Response<Integer>
    {
    }

    /**
     * Used by the get overload that takes a StringRequestCallback, whatever the annotation's get
     * attribute says.
     */
    public static class StringResponse extends Response<String>
    {
    }
}
