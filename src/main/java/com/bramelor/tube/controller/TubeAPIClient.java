/*
 * Singleton client that exchanges a login ticket for a stored access token, starts file downloads,
 * registers and unregisters the device's push token with the server, and posts a logout. Each
 * result goes to an APICallbacks object tagged with an APIClient task constant, so one listener
 * can tell the calls apart. Registration and unregistration each keep an in-flight marker, the
 * pending registration object and a boolean, that blocks a second call until a handler of the
 * first clears it. setNotifyType should run before either push call, because the static type it
 * sets is read by both.
 */
package com.bramelor.tube.controller;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.bramelor.baselibrary.utils.GsonHelper;
import com.bramelor.baselibrary.utils.Logger;
import com.bramelor.httpclient.handler.TextHttpResponseHandler;
import com.bramelor.httpclient.utils.APICallbacks;
import com.bramelor.httpclient.utils.HttpStatusHelper;
import com.bramelor.tube.ApolloUrl;
import com.bramelor.tube.R;
import com.bramelor.tube.TubeApp;
import com.bramelor.tube.model.AuthLogout;
import com.bramelor.tube.model.CheckTicket;
import com.bramelor.tube.utils.DownloadFileHelperKt;
import com.bramelor.tube.utils.LanguageManager;
import com.bramelor.tube.utils.ReturnableHttpClient;
import com.bramelor.tube.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TubeAPIClient extends ReturnableHttpClient {

    /**
     * Created lazily by the first getInstance call and returned to every later caller.
     */
    private static TubeAPIClient mInstance;
    /**
     * True only while a delete request is outstanding; it is set just before delete and cleared in
     * each of that request's three handlers.
     */
    private boolean isUnRegisterRunning;
    /**
     * Non-null while a registration post is outstanding, so it also serves as the busy marker
     * checked at the start of postUserRegistration.
     */
    private PushNotificationRegistration registration;
    /**
     * Shared by all callers and read at call time by both push methods, so it stays null in their
     * requests until setNotifyType has run.
     */
    private static String NOTIFY_TYPE;
    private static final String NULL = "null";
    /**
     * Reported when the ticket check succeeds but returns no token, so the caller can tell this
     * case apart from a real HTTP status.
     */
    private static final int CHECK_TICKET_NO_MODULE_SESSION_COOKIE = 10003;

    protected TubeAPIClient() {
        super();
        // The timeout passed to the inherited setter is 1000 * 20 = 20000.
        setTimeOut(1000 * 20);
    }

    public static TubeAPIClient getInstance() {
        if (mInstance == null) {
            mInstance = new TubeAPIClient();
        }
        return mInstance;
    }

    public static void setNotifyType(String type) {
        NOTIFY_TYPE = type;
    }

    /**
     * Sends the ticket as code with response_type id_token; only a reply with a non-empty token
     * counts as success, and the token and app hash are stored in preferences before the caller is
     * told.
     */
    public void getCheckTicket(Context ctx, String ticket, String companyId, final APICallbacks callback) {
        Map<String, String> params = new HashMap<>();
        params.put("code", ticket);
        params.put("CompanyId", companyId);
        params.put("response_type", "id_token");

        SimpleAPIClient.getInstance().get(ctx, CheckTicket.class, params,
                new SimpleAPIClient.RequestCallback<CheckTicket>() {

                    @Override
                    public void onRequestSuccess(CheckTicket body) {
                        Logger.debug(body.getToken());
                        // A null or empty token is reported as failure with code 10003 and an
                        // empty message rather than as success.
                        if (TextUtils.isEmpty(body.getToken())) {
                            //沒有token
                            if (callback != null) {
                                callback.onRequestFailure(
                                        APIClient.TASK_GET_CHECK_TICKET,
                                        CHECK_TICKET_NO_MODULE_SESSION_COOKIE, "");
                            }
                        } else {
                            // Stored before the success callback, so code run from that callback
                            // already sees the new token.
                            TubeApp.preferencesHelper.setAccessToken(body.getToken());
                            TubeApp.preferencesHelper.setAppHashKey(body.getApphash());
                            // Success passes null headers and the parsed CheckTicket as the
                            // content.
                            if (callback != null)
                                callback.onRequestSuccess(
                                        APIClient.TASK_GET_CHECK_TICKET,
                                        null, body);
                        }
                    }

                    @Override
                    public void onRequestFailure(int statusCode, SimpleAPIClient.ErrorResponse errorResponse) {
                        Logger.debug(statusCode);
                        Logger.debug(errorResponse.getErrorMessage());
                        if (callback == null) return;
                        callback.onRequestFailure(APIClient.TASK_GET_CHECK_TICKET, statusCode,
                                errorResponse.getErrorMessage());
                    }

                    @Override
                    public void onRequestNetworkFailure() {
                        Logger.debug();
                        if (callback == null) return;
                        callback.onRequestNetworkFailure(APIClient.TASK_GET_CHECK_TICKET);
                    }
                });
    }

    /**
     * Prefixes relativeUrl with the base URL from ApolloUrl and sends the session headers; the
     * callback gets those headers and the download id from the helper, and it must be non-null
     * because neither branch checks it.
     */
    public void getFileStream(Context ctx, String relativeUrl, String fileName, final APICallbacks callback) {
        try {
            Toast.makeText(ctx, ctx.getString(R.string.SH_Load), Toast.LENGTH_SHORT).show();
            long remoteID = DownloadFileHelperKt.download(ctx, new ApolloUrl().getApolloUrl() + relativeUrl, fileName, Utils.getHeaders(ctx));
            callback.onRequestSuccess(APIClient.TASK_GET_FILESTREAM, Utils.getHeaders(ctx), remoteID);
        } catch (Throwable t) {
            callback.onRequestFailure(APIClient.TASK_GET_FILESTREAM, HttpStatusHelper.getStatusCodeFromThrowable(t), t.getMessage());
        }
    }

    //帶入檔案path和下載參數
    public void getFileStream(Context ctx, String fileUrl, String fileName, final APICallbacks callback, List<String> params) {
        // Unlike the overload above, fileUrl is used as the whole URL and the headers are built
        // from the params list instead of from the context.
        try {
            Toast.makeText(ctx, ctx.getString(R.string.SH_Load), Toast.LENGTH_SHORT).show();
            long remoteID = DownloadFileHelperKt.download(ctx, fileUrl, fileName, Utils.getHeaders(params));
            callback.onRequestSuccess(APIClient.TASK_GET_FILESTREAM, Utils.getHeaders(params), remoteID);
        } catch (Throwable t) {
            callback.onRequestFailure(APIClient.TASK_GET_FILESTREAM, HttpStatusHelper.getStatusCodeFromThrowable(t), t.getMessage());
        }
    }

    public void postUserRegistration(final Context ctx, final APICallbacks callback) {
        // Fails at once with status -1 and an empty message when a registration is already
        // pending, the device is offline or there is no push token; no request is sent.
        if (registration != null || (!Utils.isOnline(ctx)) || TextUtils.isEmpty(PushNotifyHelper.getPushDeviceToken(ctx))) {
            if (callback != null) {
                callback.onRequestFailure(APIClient.TASK_POST_USER_REGISTRATION, -1, "");
            }
            return;
        }
        String companyId = TubeApp.preferencesHelper.getCompanyId();
        String employeeId = TubeApp.preferencesHelper.getEmployeeId();

        // Assigned before the post, so a second call made while this one is in flight is stopped
        // by the guard above.
        registration = new PushNotificationRegistration(companyId, employeeId,
                PushNotifyHelper.getPushDeviceToken(ctx), NOTIFY_TYPE);
        // appendEncodedPath adds the path after whatever base URL ApolloUrl returns, keeping any
        // path segments it already has.
        String uri = Uri.parse(new ApolloUrl().getApolloUrl()).buildUpon()
                .appendEncodedPath("UsersRegistration/PostUsersRegistration").toString();
        HashMap<String, String> headersMap = Utils.getHeaders(ctx);
        // Company and employee ids come from preferences, and the language and serial are captured
        // when the object is built, so the JSON reflects the state at call time.
        String personalInfo = registration.toJson();

        post(ctx, uri, headersMap, personalInfo, "application/json", new TextHttpResponseHandler() {
            @Override
            public void onSuccess(HashMap<String, String> headers, String content) {
                // Every handler clears the pending registration before calling back, so a failure
                // frees the guard just as a success does.
                registration = null;
                if (callback == null) return;
                callback.onRequestSuccess(APIClient.TASK_POST_USER_REGISTRATION, headers, content);
            }

            @Override
            public void onFailure(int httpStatus, String content) {
                registration = null;
                if (callback == null) return;
                callback.onRequestFailure(APIClient.TASK_POST_USER_REGISTRATION, httpStatus, content);
            }

            @Override
            public void onNetworkFailure() {
                registration = null;
                if (callback == null) return;
                callback.onRequestNetworkFailure(APIClient.TASK_POST_USER_REGISTRATION);
            }
        });
    }

    public void deleteUserRegistration(final Context ctx, final APICallbacks callback) {
        try {
            // Fails with -1 when a delete is already running, the device is offline or there is no
            // push token.
            if (isUnRegisterRunning || (!Utils.isOnline(ctx)) || TextUtils.isEmpty(PushNotifyHelper.getPushDeviceToken(ctx))) {
                if (callback != null) {
                    callback.onRequestFailure(APIClient.TASK_DELETE_USER_REGISTRATION, -1, "");
                }
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        HashMap<String, String> headersMap = Utils.getHeaders(ctx);
        Uri.Builder url = Uri.parse(new ApolloUrl().getApolloUrl()).buildUpon()
                .appendEncodedPath("UsersRegistration/DeleteUsersRegistration")
                .appendQueryParameter("Type", NOTIFY_TYPE)
                .appendQueryParameter("DeviceToken", PushNotifyHelper.getPushDeviceToken(ctx));
        // DeviceSerialId is added only when a usable serial exists, so a device whose serial reads
        // as unknown sends just Type and DeviceToken.
        String deviceSerialId = getDeviceSerialId();
        if (!TextUtils.isEmpty(deviceSerialId)) {
            url.appendQueryParameter("DeviceSerialId", deviceSerialId);
        }
        // Set only after every early return, so a rejected call never leaves the flag stuck.
        isUnRegisterRunning = true;
        delete(ctx, url.toString(), headersMap, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(HashMap<String, String> headers, String content) {
                isUnRegisterRunning = false;
                if (callback == null) return;
                callback.onRequestSuccess(APIClient.TASK_DELETE_USER_REGISTRATION, headers, content);
            }

            @Override
            public void onFailure(int httpStatus, String content) {
                isUnRegisterRunning = false;
                if (callback == null) return;
                callback.onRequestFailure(APIClient.TASK_DELETE_USER_REGISTRATION, httpStatus, content);
            }

            @Override
            public void onNetworkFailure() {
                isUnRegisterRunning = false;
                if (callback == null) return;
                callback.onRequestNetworkFailure(APIClient.TASK_DELETE_USER_REGISTRATION);
            }
        });
    }

    private static final String UN_KNOWN = "unknown";

    /**
     * Returns Build.SERIAL only when it is non-empty and is neither unknown nor null in any letter
     * case; for example UNKNOWN or Null yields null.
     */
    public static String getDeviceSerialId() {
        String serial = null;
            if (Build.SERIAL != null && !Build.SERIAL.isEmpty()) {
                if (!Build.SERIAL.equalsIgnoreCase(UN_KNOWN) && !Build.SERIAL.equalsIgnoreCase(NULL)) {
                    serial = Build.SERIAL;
                }
            }
            return serial;
    }

    /**
     * Immutable snapshot of the device and user, serialized from its fields by GsonHelper to form
     * the registration request body.
     */
    private static class PushNotificationRegistration {

        private final String Type;
        private final String CompanyId;
        private final String EmployeeId;
        private final String DeviceToken;
        private final String DeviceLanguage;
        private final String DeviceSerialId;

        public PushNotificationRegistration(String companyId, String employeeId, String deviceToken, String type) {
            Type = type;
            CompanyId = companyId;
            EmployeeId = employeeId;
            DeviceToken = deviceToken;
            // The language code is taken from LanguageManager at construction, not when the JSON
            // is written.
            DeviceLanguage = LanguageManager.getInstance().getCurrentLanguage().getCode();
            DeviceSerialId = getDeviceSerialId();
        }

        public String toJson() {
            return GsonHelper.toJson(this);
        }

        @Override
        public String toString() {
            return "PushNotificationRegistration{" +
                    "Type='" + Type + '\'' +
                    ", CompanyId='" + CompanyId + '\'' +
                    ", EmployeeId='" + EmployeeId + '\'' +
                    ", DeviceToken='" + DeviceToken + '\'' +
                    ", DeviceLanguage='" + DeviceLanguage + '\'' +
                    ", DeviceSerialId='" + DeviceSerialId + '\'' +
                    '}';
        }
    }

    public void authLogout(Activity activity) {
        // Only the success hook is overridden, and it does nothing; failures go through
        // EmptyRequestCallback's inherited handling.
        SimpleAPIClient.getInstance().post(activity, new AuthLogout(), new APICallbackFactory.EmptyRequestCallback(activity) {
            @Override
            protected void onSuccess(SimpleAPIClient.EmptyResponse body) {

            }
        });
    }
}
