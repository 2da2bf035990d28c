/*
 * Runs HTTPS requests in the background on Android and hands each result to a response handler.
 * The protected get, post, put and delete overloads parse the URL string and pass everything to
 * sendRequest. sendRequest builds an HttpRequest, lets a subclass adjust it through
 * onPreCreateConnection, and then either starts an HttpClientTask on the shared thread pool or,
 * with no network, reports a NetworkErrorException response at once. The task opens and configures
 * the connection in initConnection, writes any body, stores cookies, reads the reply in
 * getResponse, and then calls onResult and the handler. The only mutable field is the timeout,
 * which each task reads when it opens its connection, so a change affects only connections opened
 * afterwards.
 */
package com.bramelor.httpclient;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.bramelor.apollologger.tracker.ExceptionTracker;
import com.bramelor.baselibrary.utils.Logger;
import com.bramelor.baselibrary.utils.StringHelper;
import com.bramelor.httpclient.handler.HttpResponseHandler;
import com.bramelor.httpclient.utils.BaseFormDataContent;
import com.bramelor.httpclient.utils.CookieManagerHelper;
import com.bramelor.httpclient.utils.HttpRequest;
import com.bramelor.httpclient.utils.HttpResponse;
import com.bramelor.httpclient.utils.HttpStatusHelper;
import com.bramelor.httpclient.utils.NetworkHelper;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public abstract class HttpClient {

    /**
     * Used as the Content-Type for BaseFormDataContent bodies. By the multipart format, the parts
     * inside the body must be separated by the boundary given after "boundary=".
     */
    private static final String FILE_FORM_DATA_CONTENT_TYPE = "multipart/form-data; boundary===================================";

    // Host name suffixes accepted by the connection's hostname verifier
    private static final String[] DOMAIN_NAME = new String[]{
            ".hrcloud.example", ".hrcloud-cn.example", ".partner.example"
    };
    /**
     * Offered to subclasses as a contentType argument; nothing in this class reads it.
     */
    protected static final String JSON_CONTENT_TYPE = "application/json";
    /**
     * Offered to subclasses as a contentType argument; nothing in this class reads it.
     */
    protected static final String FORM_DATA_CONTENT_TYPE = "application/x-www-form-urlencoded";

    private static final String HTTP_HEADER_CONTENT_LENGTH = "Content-Length";
    private static final String HTTP_HEADER_CONTENT_TYPE = "Content-Type";
    /**
     * Applied in milliseconds to both the connect and the read timeout; 0 or a negative value
     * leaves the connection's own defaults in place.
     */
    private int mTimeOut = 0;

    protected void setTimeOut(int timeOut) {
        mTimeOut = timeOut;
    }

    /**
     * No body is sent. A malformed URL is logged and rethrown as a RuntimeException, so the caller
     * gets an exception rather than a failure response; every overload that builds a URL behaves
     * the same way.
     */
    protected HttpClientTask get(Context context, String url, HashMap<String, String> formFields, HttpResponseHandler handler) {
        try {
            return sendRequest(context, new URL(url), formFields, HttpMethod.GET, null, null, handler);
        } catch (MalformedURLException e) {
            ExceptionTracker.logHandledException(e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Sends no body and no content type by delegating to the byte[] overload with nulls.
     */
    protected HttpClientTask post(Context context, String url, HashMap<String, String> formFields, HttpResponseHandler handler) {
        return post(context, url, formFields, (byte[]) null, null, handler);
    }

    /**
     * The string body is turned into bytes by StringHelper before delegating.
     */
    protected HttpClientTask post(Context context, String url, HashMap<String, String> formFields, String body, String contentType, HttpResponseHandler handler) {
        return post(context, url, formFields, StringHelper.readStringToByteArray(body), contentType, handler);
    }

    /**
     * Any exception thrown while getContentData builds the body is logged and rethrown unchecked;
     * otherwise the bytes go out with the multipart content type.
     */
    protected HttpClientTask post(Context context, String url, HashMap<String, String> formFields, BaseFormDataContent contentBody, HttpResponseHandler handler) {
        try {
            return post(context, url, formFields, contentBody.getContentData(), FILE_FORM_DATA_CONTENT_TYPE, handler);
        } catch (Exception e) {
            ExceptionTracker.logHandledException(e);
            throw new RuntimeException(e);
        }
    }

    protected HttpClientTask post(Context context, String url, HashMap<String, String> formFields, byte[] outputData, String contentType, HttpResponseHandler handler) {
        try {
            return sendRequest(context, new URL(url), formFields, HttpMethod.POST, outputData, contentType, handler);
        } catch (MalformedURLException e) {
            ExceptionTracker.logHandledException(e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Sends no body and no content type, like the body-less post.
     */
    protected HttpClientTask put(Context context, String url, HashMap<String, String> formFields, HttpResponseHandler handler) {
        return put(context, url, formFields, (byte[]) null, null, handler);
    }

    /**
     * The string body is turned into bytes by StringHelper before delegating.
     */
    protected HttpClientTask put(Context context, String url, HashMap<String, String> formFields, String body, String contentType, HttpResponseHandler handler) {
        return put(context, url, formFields, StringHelper.readStringToByteArray(body), contentType, handler);
    }

    protected HttpClientTask put(Context context, String url, HashMap<String, String> formFields, byte[] outputData, String contentType, HttpResponseHandler handler) {
        try {
            return sendRequest(context, new URL(url), formFields, HttpMethod.PUT, outputData, contentType, handler);
        } catch (MalformedURLException e) {
            ExceptionTracker.logHandledException(e);
            throw new RuntimeException(e);
        }
    }

    /**
     * The headers map fills the same sendRequest slot that formFields fills in the other methods.
     */
    protected HttpClientTask delete(Context context, String url, HashMap<String, String> headers, HttpResponseHandler handler) {
        return delete(context, url, headers, null, null, handler);
    }

    /**
     * Unlike post and put, this overload converts the string body and goes straight to
     * sendRequest.
     */
    protected HttpClientTask delete(Context context, String url, HashMap<String, String> headers, String body, String contentType, HttpResponseHandler handler) {
        try {
            return sendRequest(context, new URL(url), headers, HttpMethod.DELETE, StringHelper.readStringToByteArray(body), contentType, handler);
        } catch (MalformedURLException e) {
            ExceptionTracker.logHandledException(e);
            throw new RuntimeException(e);
        }
    }

    /**
     * A null context, handler or url throws NullPointerException before any hook runs. It returns
     * the started task, or null when there is no network. In the offline case, and when the
     * executor refuses the task, the handler and onResult get a NetworkErrorException response
     * synchronously on the calling thread.
     */
    private HttpClientTask sendRequest(Context context, URL url, HashMap<String, String> formFields, HttpMethod httpMethod, byte[] outputData, String contentType, HttpResponseHandler handler) {
        if (context == null) {
            throw new NullPointerException("Context Is Null");
        }
        if (handler == null) {
            throw new NullPointerException("Handler Is Null");
        }
        if (url == null) {
            throw new NullPointerException("Url Is Null");
        }
        HttpRequest request = new HttpRequest(url, formFields, httpMethod.toString(), outputData, contentType);
        // Runs on the caller's thread before the task is queued, so a subclass sees and can change
        // the request before any background thread reads it.
        onPreCreateConnection(request);

        HttpResponse httpResponse;
        if (NetworkHelper.hasNetwork(context)) {
            HttpClientTask task = new HttpClientTask(handler);
            try {
                // The order of the parameters is fixed: the context comes first and the request
                // second, to match the casts in doInBackground. If execution throws, the task
                // object is still returned but never runs.
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context, request);
            } catch (Exception exception) {
                ExceptionTracker.logHandledException(exception);
                httpResponse = new HttpResponse(new NetworkErrorException(), request.getPath());
                httpResponse.setUrl(url.toString());
                httpResponse.setMethod(httpMethod.toString());
                handler.onResponse(httpResponse);
                onResult(context, httpResponse);
            }
            return task;
        } else {
            httpResponse = new HttpResponse(new NetworkErrorException(), request.getPath());
            httpResponse.setUrl(url.toString());
            httpResponse.setMethod(httpMethod.toString());
            handler.onResponse(httpResponse);
            onResult(context, httpResponse);
        }
        return null;
    }

    /**
     * Opens the connection, configures it and writes any body. The cast to HttpsURLConnection
     * means the URL must use https, because any other connection type makes the cast throw, and
     * the catch below rethrows that.
     */
    private HttpsURLConnection initConnection(HttpRequest request) throws Exception {
        HttpsURLConnection connection = null;
        DataOutputStream outputStream = null;
        try {
            connection = (HttpsURLConnection) request.getUrl().openConnection();
            // A host is accepted only if it ends with one of the DOMAIN_NAME suffixes and also
            // passes the platform's default verifier. A host with a listed suffix still fails when
            // its certificate does not match, and any other host, or an empty one, fails at once.
            connection.setHostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession sslSession) {
                    if (TextUtils.isEmpty(hostname)) {
                        return false;
                    }
                    for (String domain : DOMAIN_NAME) {
                        if (hostname.endsWith(domain)) {
                            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
                        }
                    }
                    return false;
                }
            });
            // Turns off response caching so that every call reaches the server.
            connection.setUseCaches(false);
            if (mTimeOut > 0) {
                connection.setConnectTimeout(mTimeOut);
                connection.setReadTimeout(mTimeOut);
            }

            // Takes the enum name, such as "POST", as the HTTP method string.
            connection.setRequestMethod(request.getHttpMethod());

            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }

            // A Content-Type header is set only when one was given. Content-Length is the byte
            // count of the body, so a 512-byte array sends "512".
            if (request.hasOutputData()) {
                if (request.hasContentType()) {
                    connection.setRequestProperty(HTTP_HEADER_CONTENT_TYPE, request.getContentType());
                }
                connection.setRequestProperty(HTTP_HEADER_CONTENT_LENGTH, "" + request.getOutputData().length);
                connection.setDoOutput(true);
                // Getting the output stream commits the request headers, so every request property
                // must already be set at this point.
                outputStream = new DataOutputStream(connection.getOutputStream());
                outputStream.write(request.getOutputData());
            }
        } catch (Exception e) {
            // Flushing and closing the stream in finally sends the body. A failed connection is
            // disconnected here; a good one is returned still open for getResponse.
            if (connection != null) {
                connection.disconnect();
            }
            throw e;
        } finally {

            // Flush and close failures are only printed, so they never replace the connection
            // being returned or an exception already thrown.
            if (outputStream != null) {
                try {
                    outputStream.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    outputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return connection;
    }

    /**
     * Always returns an HttpResponse. It holds the status code and body when the server replies,
     * or the caught exception when any step throws.
     */
    private static HttpResponse getResponse(HttpURLConnection connection, HttpRequest request) {
        HttpResponse response = null;
        InputStream inputStream = null;
        try {
            connection.connect();
            int responseCode = connection.getResponseCode();
            // Status codes that HttpStatusHelper counts as success read the input stream, and all
            // others read the error stream. The error stream can be null, and then the body is an
            // empty array.
            if (HttpStatusHelper.isSuccess(responseCode)) {
                inputStream = connection.getInputStream();
            } else {
                inputStream = connection.getErrorStream();
            }
            response = new HttpResponse(responseCode, inputStream == null ? new byte[0] : readBytes(inputStream), request.getPath());
            response.setUrl(request.getUrl().toString());
            response.setHeaders(connection.getHeaderFields());
            response.setMethod(request.getHttpMethod());
        } catch (Exception exception) {
            Logger.exception(exception);
            ExceptionTracker.logHandledException(exception);
            response = new HttpResponse(exception, request.getPath());
            response.setUrl(request.getUrl().toString());
            response.setMethod(request.getHttpMethod());
        } finally {
            try {
                // Disconnects here whatever the outcome; doInBackground disconnects again
                // afterwards.
                connection.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Logs the URL, the FunctionCode and ActionCode request properties and the response
        // message.
        Logger.api(request.getUrl() + "\n"
                + "FunctionCode:" + connection.getRequestProperty("FunctionCode") + ","
                + "ActionCode:" + connection.getRequestProperty("ActionCode") + "\n"
                + response.getMessage());
        return response;
    }

    /**
     * Copies the stream in chunks of up to 1024 bytes until read returns -1. For example, 2500
     * bytes usually arrive as 1024, 1024 and 452. A read failure is rethrown after both streams
     * are closed.
     */
    private static byte[] readBytes(InputStream inputStream) throws Exception {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];
        int len = 0;
        try {
            while ((len = inputStream.read(buffer)) != -1) {
                byteBuffer.write(buffer, 0, len);
            }
        } catch (Exception e) {
            throw e;
        } finally {
            try {
                byteBuffer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        // Closing a ByteArrayOutputStream has no effect, so its contents can still be read after
        // the finally block.
        return byteBuffer.toByteArray();
    }

    /**
     * Subclass hook. It runs on the worker thread after a task finishes, or on the calling thread
     * for the offline and rejected-task paths, and always before the handler is called.
     */
    protected void onResult(Context context, HttpResponse response) {
    }

    /**
     * Subclass hook for changing the request before it is queued.
     */
    protected void onPreCreateConnection(HttpRequest request) {
    }

    /**
     * An inner, non-static class, so it uses the enclosing client's initConnection, timeout and
     * onResult. onPostExecute does nothing, so results are delivered inside doInBackground on the
     * worker thread, and a handler that touches the UI must switch threads itself.
     */
    private class HttpClientTask extends AsyncTask<Object, Void, HttpResponse> {

        private HttpResponseHandler mHttpResponseHandler;

        public HttpClientTask(HttpResponseHandler handler) {
            mHttpResponseHandler = handler;
        }

        @Override
        protected HttpResponse doInBackground(Object... params) {
            // The casts depend on the parameter order used in sendRequest's executeOnExecutor
            // call.
            Context context = (Context) params[0];
            HttpRequest request = (HttpRequest) params[1];
            HttpsURLConnection connection = null;
            HttpResponse httpResponse = null;
            try {
                connection = initConnection(request);

                try {
                    URI uri = request.getUrl().toURI();
                    // Hands the connection's header fields to the cookie store for the request
                    // URI. Any failure here becomes a RuntimeException, which the outer catch
                    // turns into an error response.
                    CookieManagerHelper.getInstance(context).put(uri, connection.getHeaderFields());
                } catch (Exception exception) {
                    ExceptionTracker.logHandledException(exception);
                    throw new RuntimeException(exception);
                }

                // The cookie step runs before the response is read, so cookies are saved even if
                // reading the body fails.
                httpResponse = getResponse(connection, request);
            } catch (Exception exception) {
                ExceptionTracker.logHandledException(exception);
                httpResponse = new HttpResponse(exception, request.getPath());
                httpResponse.setMethod(request.getHttpMethod());
                httpResponse.setUrl(request.getUrl().toString());
                Logger.exception(exception);
            } finally {
                // Also disconnects when the cookie step failed before getResponse ran;
                // initConnection disconnects on its own failures.
                if (connection != null) {
                    try {
                        connection.disconnect();
                    } catch (Exception exception) {
                        ExceptionTracker.logHandledException(exception);
                        Logger.exception(exception);
                    }
                }
            }
            // onResult always runs before the handler, and both get the same response object,
            // which may be either a success or an error response.
            onResult(context, httpResponse);
            if (mHttpResponseHandler != null) {
                mHttpResponseHandler.onResponse(httpResponse);
            }
            return httpResponse;
        }

        @Override
        protected void onPostExecute(HttpResponse response) {
        }
    }

    /**
     * The constant names double as HTTP method strings through toString, so adding a constant adds
     * a method string that setRequestMethod must accept.
     */
    private enum HttpMethod {
        GET, POST, PUT, DELETE
    }

}
