/*
 * Firebase messaging service that handles incoming data messages and token refreshes. For each
 * message, the payload is first checked for a log-upload request, which may schedule an upload
 * job. Then the URL-encoded title and body are decoded, and when a body is present,
 * PushNotifyHelper turns the payload into NotificationData, refreshes the app's UI and posts a
 * system notification. A new token is saved to shared preferences and, when the user has an access
 * token, registered with the backend through TubeAPIClient. registerPushNotification lets app code
 * trigger the same registration with its own callback.
 */
package com.bramelor.tube.controller;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.bramelor.android.LogUploadJobService;
import com.bramelor.android.UploadApiConfig;
import com.bramelor.baselibrary.utils.Logger;
import com.bramelor.httpclient.utils.APICallbacks;
import com.bramelor.tube.TubeApp;
import com.bramelor.tube.data.NotificationData;
import com.bramelor.tube.model.FCMPushLogPayloadContent;
import com.bramelor.tube.utils.SharedPreferencesHelper;
import com.bramelor.tube.utils.Utils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

import org.json.JSONObject;

public class FCMInstanceService extends FirebaseMessagingService {

    private static final String TAG = "FCMInstanceService";

    private static final String PUSH_TYPE = "fcm";

    private static final String KEY_TITLE = "Title";
    private static final String KEY_BODY = "Body";
    private static final String KEY_ID = "Id";
    private static final String KEY_TYPE = "Type";

    private static final int MSG_TYPE_MESSAGE = 0;
    private static final int MSG_TYPE_NOTIFICATION = 1;


    /**
     * Non-static inner holder of an id, a type and a time. getUniqueId joins type and id with an
     * underscore, so type "news" with id "42" gives "news_42".
     */
    class NotificationCheck {
        String mId;
        String mType;
        long mTime;
        public NotificationCheck(String id, String type, long time) {
            mId = id;
            mType = type;
            mTime = time;
        }
        public String getUniqueId() {
            return mType + "_" + mId;
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Map<String, String> data = remoteMessage.getData();
        if (data != null) {

            Logger.d(TAG, "RemoteMessage : " + remoteMessage.getData());
            // Runs before the body check, so a data message without a Body field can still trigger
            // a log upload.
            checkIfLogNeedsUpload(getApplicationContext(), data);

            String title = getUTF8DecodedString(data.get(KEY_TITLE));
            String description = "";
            String content = getUTF8DecodedString(data.get(KEY_BODY)); // 此通知的訊息內容

            // Also reached when Body is missing, because getUTF8DecodedString returns null for
            // null input. In that case no notification is built.
            if (content == null) {
                return;
            }

            String msg = "通知到达 onMessageReceived" +
                    "  title=\"" + title +
                    "\" description=\"" + description +
                    "\" content=" + content;

            Logger.d(TAG, "onMessageReceived:" + msg);


            // The message is always treated as the notification kind here, and the whole raw map
            // is passed on, not just the decoded fields.
            NotificationData notificationData = PushNotifyHelper.getNotificationData(MSG_TYPE_NOTIFICATION, data);

            if (PushNotifyHelper.isValidNotificationData(notificationData)) {

                // The in-app UI is updated before the system notification is posted. Both happen
                // only for data that PushNotifyHelper accepts as valid.
                PushNotifyHelper.updateNotifyUI(TubeApp.getAppContext(), notificationData);

                // Converts the payload's type string to the helper's NotificationType. The wrapper
                // carries that type and the id into notify alongside the title and message.
                PushNotifyHelper.NotificationDataWrap notificationDataWrap = new PushNotifyHelper.NotificationDataWrap(PushNotifyHelper.NotificationType.from(notificationData.getType()), notificationData.getId());
                NotificationHelper
                        .newInstance(TubeApp.getAppContext())
                        .notify(notificationData.getTitle(), notificationData.getMessage(), notificationDataWrap);
            }
        }
    }

    /**
     * Converts the FCM map to JSON, then maps it with Gson onto FCMPushLogPayloadContent. The
     * target file is logs/<date>.json under the app's files directory; for example, a date "d1"
     * resolves to filesDir/logs/d1.json.
     */
    private void checkIfLogNeedsUpload(Context context, Map<String, String> fcm_data) {
        try {
            JSONObject jsonObject = new JSONObject(fcm_data);
            String jsonStr = jsonObject.toString();

            FCMPushLogPayloadContent pushLogData = new Gson().fromJson(jsonStr, FCMPushLogPayloadContent.class);
            String remainUploadFileName = pushLogData.getDate() + ".json";

            // A null type becomes "". A Java switch on a null String throws NullPointerException,
            // whereas "" simply matches no case.
            String type = pushLogData.getType() == null ? "" : pushLogData.getType();

            File targetFile = new File(context.getFilesDir(), "logs" + File.separator + remainUploadFileName);
            UploadApiConfig targetAPIConfig = new UploadApiConfig();
            // The upload job gets the portal base URL, the current request headers, the push
            // device token and the payload's request id. Each is read now, when the message
            // arrives.
            targetAPIConfig.setBaseURL(SimpleAPIClient.DomainUrl.PORTAL.getUrl());
            targetAPIConfig.setHeaderMap(Utils.getHeaders(context));
            targetAPIConfig.setDeviceId(PushNotifyHelper.getPushDeviceToken(context));
            targetAPIConfig.setRequestId(pushLogData.getRequestId());

            switch (type) {
                case "Log":
                    // 上傳紀錄檔 Log
                    JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                    jobScheduler.cancel(1);

                    // The job is built for the log file's absolute path and this upload config,
                    // then handed to the system scheduler. The file is not read here.
                    JobInfo jobInfo = LogUploadJobService
                            .createCustomJob(context, targetFile.getAbsolutePath(), targetAPIConfig);
                    jobScheduler.schedule(jobInfo);
                    break;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    @Override
    public void onMessageSent(String s) {
        super.onMessageSent(s);
    }

    @Override
    public void onSendError(String s, Exception e) {
        super.onSendError(s, e);
    }

    /**
     * The token is always stored under "key_token_fcm". It is registered with the backend only
     * when an access token exists, with a null callback, so the outcome is not observed here.
     */
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);

        Logger.d(TAG, "onNewToken, token = " + s);

        SharedPreferencesHelper
                .getInstance(getApplicationContext())
                .putString("key_token_fcm", s)
                .apply();

        if (!TextUtils.isEmpty(TubeApp.preferencesHelper.getAccessToken())) {
            // The notify type is set to "fcm" before registering, so the registration call can
            // read it from the shared TubeAPIClient instance.
            TubeAPIClient
                    .getInstance()
                    .setNotifyType(PUSH_TYPE);

            TubeAPIClient
                    .getInstance()
                    .postUserRegistration(getApplicationContext(), null);
        }
    }

    /**
     * URL-decodes as UTF-8, so "Hello%20World" becomes "Hello World" and "a+b" becomes "a b". Null
     * input, or the UnsupportedEncodingException case, returns null.
     */
    private static String getUTF8DecodedString(String value) {
        if (value != null) {
            try {
                return URLDecoder.decode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }




    /**
     * Performs the same registration as onNewToken, but passes the caller's callback through.
     * Without an access token nothing is sent and the callback is never invoked.
     */
    public static void registerPushNotification(Context context, final APICallbacks callback) {


        if (!TextUtils.isEmpty(TubeApp.preferencesHelper.getAccessToken())) {

            TubeAPIClient
                    .getInstance()
                    .setNotifyType(PUSH_TYPE);

            TubeAPIClient
                    .getInstance()
                    .postUserRegistration(context, callback);
        }
    }


}
