/*
 * Turns push payloads into NotificationData, maps their type strings to app tasks and home-grid
 * badges, and turns push registration on or off. getNotificationData reads a string map as JSON.
 * It takes Title and Body from the top level and Id and Type either from a nested custom_content
 * JSON (msgType 0) or the top level (msgType 1), and stores extra mayoform fields in preferences.
 * updateNotifyUI resolves the type through NotificationType to wake an app handler and bump a
 * badge. Enabling push passes through startPushService to FCM registration, which uses the static
 * mAPICallbacks. Disabling deletes the server registration. setAllowPush persists the on/off
 * switch only after a successful request.
 */
package com.bramelor.tube.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.bramelor.baselibrary.utils.Logger;
import com.bramelor.httpclient.utils.APICallbacks;
import com.bramelor.tube.TubeApp;
import com.bramelor.tube.TubeAppKt;
import com.bramelor.tube.data.NotificationData;
import com.bramelor.tube.ui.home.GridItem;
import com.bramelor.tube.ui.home.HomeGridItemType;
import com.bramelor.tube.utils.ReportManager;
import com.bramelor.tube.utils.SharedPreferencesHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Push Notification helper
 */
public class PushNotifyHelper {

    /**
     * Preference key used to look up the push token; every setter in this class assigns
     * KEY_TOKEN_FCM.
     */
    public static String USING_TOKEN;

    /**
     * KEYs
     */
    public final static String KEY_GCM_DATA = "GCM_DATA";
    /**
     * Keys read from the push map. Title and Body are URL-decoded whichever msgType applies.
     */
    private final static String KEY_BODY = "Body";
    private final static String KEY_TITLE = "Title";
    /**
     * Holds a JSON object encoded as a string; read only when msgType is 0.
     */
    private final static String KEY_CONTENT = "custom_content";
    private final static String KEY_ID = "Id";
    private final static String KEY_TYPE = "Type";
    private final static String KEY_DESC = "description";

    /**
     * Read only for the mayoform type, always from the top level, even when msgType is 0.
     */
    private final static String KEY_TYPECODE = "TypeCode";
    private final static String KEY_FORMNO =   "FormNo";

    public final static String KEY_TOKEN = "key_token";
    public final static String KEY_TOKEN_FCM = "key_token_fcm";
    /**
     * Preference key for the user's push switch; isAllowPush treats a missing value as true.
     */
    private final static String TAG_GCM_SWITCH = "gcm_switch";

    /**
     * Task codes for notifyUIHandler: 1 to 3 go to notifyHandler, 4 to notifyNewsHandler, and 0, 5
     * and 6 wake no handler.
     */
    private static final int TASK_DEFAULT = 0;
    public static final int TASK_ASSIGNMENT_TO_ME = 1;
    public static final int TASK_ASSIGNMENT_FROM_ME = 2;
    public static final int TASK_POST_NOTE = 3;

    public static final int TASK_CENTER_NEWS = 4; // 信息中心
    private static final int TASK_PAYROLL = 5; // 薪獎查詢
    private static final int TASK_APPROVE_CENTER = 6; // 待審核中心

    /**
     * 記得定義好推播是哪一種種類
     */
    private static final String TYPE_ASSIGNMENT = "assignment";
    private static final String TYPE_POST_NOTE = "postnote";
    private static final String TYPE_ASSIGNMENT_TO_ME = "assignmenttome";
    private static final String TYPE_ASSIGNMENT_FROM_ME = "assignmentfromme";
    private static final String TYPE_ANNOUNCEMENT = "announcement";
    private static final String TYPE_DEPT_ANNOUNCEMENT = "deptannouncement";

    private static final String TYPE_CHECK_IN = "PTPlsCheckIn"; // 提醒打卡
    private static final String TYPE_CHECK_OUT = "PTPlsCheckOut"; // 提醒打卡2
    private static final String TYPE_NO_CHECK_IN_EMPLOYEES = "PTNoCheckInEmployees";
    private static final String TYPE_NO_CHECK_OUT_EMPLOYEES = "PTNoCheckOutEmployees";
    private static final String TYPE_NO_CHECK_IN_OR_OUT_EMPLOYEES = "PTNoCheckInOrOutEmployees";

    private static final String TYPE_ORDERING = "ordering";
    private static final String TYPE_PAYROLL_SALARY = "pysalary"; // 薪獎查詢
    private static final String TYPE_PAYROLL_BONUS = "pybonus"; // 薪獎查詢
    private static final String TYPE_EXTERNAL_RESUME = "RC_PD_CVReview_CV"; // 外部履歷審核
    private static final String TYPE_INTERNAL_RESUME = "RC_PD_CVReview_PA"; // 內部履歷審核
    private static final String TYPE_INTERVIEW_RECORD = "RC_PD_Itv_Record"; // 面試紀錄審核
    private static final String TYPE_MAYOFORM = "mayoform";
    private static final String TYPE_GCM_WAIT_APPROVED_FORM = "RC_WA"; // 待審核中心

    /**
     * DEFAULT must stay first: its ordinal 0 is the summary's notification id and request code in
     * NotificationHelper. Several types may share a task or grid item, as both assignment types
     * do.
     */
    public enum NotificationType {
        DEFAULT("", TASK_DEFAULT, null),
        ASSIGNMENT(TYPE_ASSIGNMENT, TASK_ASSIGNMENT_TO_ME, HomeGridItemType.PersonAssignment),
        ASSIGNMENT_TO_ME(TYPE_ASSIGNMENT_TO_ME, TASK_ASSIGNMENT_TO_ME, HomeGridItemType.PersonAssignment),
        ASSIGNMENT_FROM_ME(TYPE_ASSIGNMENT_FROM_ME, TASK_ASSIGNMENT_FROM_ME, HomeGridItemType.PersonAssignment),
        POST_NOTE(TYPE_POST_NOTE, TASK_POST_NOTE, HomeGridItemType.PersonPostNote),

        // 待審核中心
        EXTERNAL_RESUME(TYPE_EXTERNAL_RESUME, TASK_APPROVE_CENTER, HomeGridItemType.PersonApprovalCenter),
        INTERNAL_RESUME(TYPE_INTERNAL_RESUME, TASK_APPROVE_CENTER, HomeGridItemType.PersonApprovalCenter),
        INTERVIEW_RECORD(TYPE_INTERVIEW_RECORD, TASK_APPROVE_CENTER, HomeGridItemType.PersonApprovalCenter),
        WAIT_APPROVED_FORM(TYPE_GCM_WAIT_APPROVED_FORM, TASK_APPROVE_CENTER, HomeGridItemType.PersonApprovalCenter),

        // 訊息中心
        ANNOUNCEMENT(TYPE_ANNOUNCEMENT, TASK_CENTER_NEWS, HomeGridItemType.PersonMessageCenter),
        DEPT_ANNOUNCEMENT(TYPE_DEPT_ANNOUNCEMENT, TASK_CENTER_NEWS, HomeGridItemType.PersonMessageCenter),
        ORDERING(TYPE_ORDERING, TASK_CENTER_NEWS, HomeGridItemType.PersonMessageCenter),
        // 薪獎查詢
        PAYROLL_SALARY(TYPE_PAYROLL_SALARY, TASK_PAYROLL, HomeGridItemType.PersonPRSalary),
        PAYROLL_BONUS(TYPE_PAYROLL_BONUS, TASK_PAYROLL, HomeGridItemType.PersonPRSalary),

        // 打卡相關
        CHECK_IN(TYPE_CHECK_IN, TASK_DEFAULT, null),
        CHECK_OUT(TYPE_CHECK_OUT, TASK_DEFAULT, null),
        NO_CHECK_IN_EMPLOYEES(TYPE_NO_CHECK_IN_EMPLOYEES, TASK_DEFAULT, null),
        NO_CHECK_OUT_EMPLOYEES(TYPE_NO_CHECK_OUT_EMPLOYEES, TASK_DEFAULT, null),
        NO_CHECK_IN_OR_OUT_EMPLOYEES(TYPE_NO_CHECK_IN_OR_OUT_EMPLOYEES, TASK_DEFAULT, null),

        // mayoform 更新
        MAYOFORM(TYPE_MAYOFORM, TASK_DEFAULT, HomeGridItemType.MAYOFORM)
        ;

        private String mType;
        private int mTask;
        private HomeGridItemType mGridItemType;

        NotificationType(String type, int task, HomeGridItemType gridItemType) {
            mType = type;
            mTask = task;
            mGridItemType = gridItemType;
        }

        /**
         * Exact, case-sensitive match on the wire string; null or unknown input falls back to
         * DEFAULT. Example: "postnote" gives POST_NOTE, "PostNote" gives DEFAULT.
         */
        public static NotificationType from(String type) {
            for (NotificationType temp : NotificationType.values()) {
                if (temp.mType.equals(type)) {
                    return temp;
                }
            }
            return DEFAULT;
        }

        public int getTask() {
            return mTask;
        }

        public String getType() {
            return mType;
        }

        public HomeGridItemType getGridItemType() {
            return mGridItemType;
        }

        /**
         * Returns the wire string, so string concatenation logs e.g. "postnote" rather than the
         * constant name.
         */
        @Override public String toString() {
            return mType;
        }
    }

    /**
     * 更新推播訊息更新主頁面
     */
    public static void updateNotifyUI(Context context, NotificationData data) {
        // Example: "announcement" gives task 4, so notifyNewsHandler runs and the
        // PersonMessageCenter badge grows. Check-in types have task 0 and no grid item, so nothing
        // happens.
        NotificationType notificationType = NotificationType.from(data.getType());
        notifyUIHandler(context, notificationType.getTask());
        if (notificationType.getGridItemType() != null) {
            GridItem.addBadgeNumber(context, notificationType.getGridItemType());
        }
    }

    /**
     * 檢查訊息是否正確, title, message
     */
    public static boolean isValidNotificationData(NotificationData data) {
        // Checks only for null. getNotificationData defaults missing title and body to "", so its
        // results pass even when empty.
        return (data != null && data.getTitle() != null && data.getMessage() != null);
    }

    /**
     * 撈出所有資料
     */
    public static NotificationData getNotificationData(int msgType, Map<String, String> content) {
        try {
            if (content == null) {
                // Reports the problem and returns null rather than throwing.
                ReportManager.getInstance().reportLog("content null, content:" + content);
                return null;
            }

            JSONObject jsonObject = new JSONObject(content);
            String type = null;
            String id = null;
            String title = "";
            String message = "";

            // isNull is true for a missing key and for JSON null, and either leaves the ""
            // default.
            if (!jsonObject.isNull(KEY_TITLE))
                title = getUTF8DecodedString(jsonObject.getString(KEY_TITLE)); // 標題

            if (!jsonObject.isNull(KEY_BODY))
                message = getUTF8DecodedString(jsonObject.getString(KEY_BODY)); // 內容

            // custom_content must itself parse as JSON with Id and Type; getString throws when one
            // is missing, and the outer catch returns null. Example: custom_content
            // {"Id":"7","Type":"postnote"} gives id "7", type "postnote".
            if (msgType == 0) {
                JSONObject jsonObjectContent = new JSONObject(jsonObject.getString(KEY_CONTENT));

                id = getUTF8DecodedString(jsonObjectContent.getString(KEY_ID));
                type = getUTF8DecodedString(jsonObjectContent.getString(KEY_TYPE));

            } else if (msgType == 1) {
                // In this branch Id and Type are used as given, without URL decoding.
                id = jsonObject.getString(KEY_ID);
                type = jsonObject.getString(KEY_TYPE);
            }

            Logger.i(TAG, "msgType" + msgType + ", id:" + id + ", type:" + type + ", title:" + title + ", message:" + message + ", content:" + content);

            // 未知的 msgType 時 type 為 null, 由下方 catch 處理並回傳 null
            if ( type.toLowerCase().equals(TYPE_MAYOFORM)) {
                // The lowercase comparison matches "MayoForm" here too, although
                // NotificationType.from would map that spelling to DEFAULT.
                try {
                    // A missing TypeCode or FormNo is only logged; the NotificationData is still
                    // returned. Stored values overwrite those from any earlier mayoform push.
                    String typecode = jsonObject.getString(KEY_TYPECODE);
                    String formno = jsonObject.getString(KEY_FORMNO);
                    TubeApp.preferencesHelper.putString("mayoform_typecode",typecode);
                    TubeApp.preferencesHelper.putString("mayoform_formno",formno);

                } catch (Exception e) {
                    Logger.e(TAG, "Error parsing mayoform data: " + e.getMessage());
                }
            }

            return new NotificationData(title, message, id, type);

        } catch (Exception e) {
            // Catches every Exception, so malformed nested JSON, a missing required key or a bad
            // URL escape all end in null.
            Logger.d(TAG, "JSONException:" + e);
            ReportManager.getInstance().reportLog("JSONException" + e);
        }
        return null;
    }

    /**
     * 設定推播服務
     * true更新token到後台,接收推播
     * false從後台刪除token,關閉推播
     */
    public static void setPushManager(boolean isStart) {
        // No callback is passed, so turning on this way leaves mAPICallbacks null.
        setPushManager(isStart, null);
    }

    /**
     * 啟動推播服務
     */
    public static void startPushManagerService() {
        // Always registers through FCM, then logs a trace.
        Logger.i(TAG, "startPushManagerService");

        pushWithFCM();
        TubeAppKt.getApolloTracker().logTrace(PushNotifyHelper.class, "DEBUG","使用FCM推播");

    }

    /**
     * Only logs; server-side removal happens in setPushManager.
     */
    public static void stopPushManagerService() {
        Logger.i(TAG, "stopPushManagerService");
    }

    /**
     * @param setPush
     *      true  = 切換為true,並開啟推播服務
     *      false = 切換為false
     */
    public static void setPushManager(boolean setPush, APICallbacks apiCallbacks) {
        if (setPush) {

            // Must be stored before startPushService, because pushWithFCM reads this static field
            // rather than taking a parameter.
            mAPICallbacks = apiCallbacks;
            startPushService();
        } else {

            stopPushManagerService();
            // The off path hands the callback straight to the server request.
            TubeAPIClient.getInstance().deleteUserRegistration(TubeApp.getAppContext(), apiCallbacks);
        }
    }

    public static boolean isAllowPush(Context context) {
        return SharedPreferencesHelper.getInstance(context).getBoolean(TAG_GCM_SWITCH, true);
    }

    public static void setAllowPush(Activity activity, boolean isOn, APICallbacks apiCallbacks) {
        // Wraps the caller's callback so the switch is saved only after the server request
        // succeeds.
        setPushManager(isOn, createRegistrationCallback(activity, isOn, apiCallbacks));
    }

    private static APICallbacks createRegistrationCallback(Activity activity, boolean isOn, APICallbacks apiCallbacks) {
        return new APICallbacks() {
            @Override public void onRequestSuccess(int requestCode, HashMap<String, String> httpResponseHeader, Object result) {
                // commit writes synchronously before the caller hears of success. apiCallbacks is
                // dereferenced in every method, so it must be non-null.
                SharedPreferencesHelper.getInstance(activity).putBoolean(TAG_GCM_SWITCH, isOn).commit();
                apiCallbacks.onRequestSuccess(requestCode, httpResponseHeader, result);
            }

            @Override public void onRequestFailure(int requestCode, int errorCode, String errorMessage) {
                // Failures pass through unchanged and leave the stored switch as it was.
                apiCallbacks.onRequestFailure(requestCode, errorCode, errorMessage);
            }

            @Override public void onRequestNetworkFailure(int requestCode) {
                apiCallbacks.onRequestNetworkFailure(requestCode);
            }
        };
    }

    /**
     * Handler Runnable
     */
    private static void notifyUIHandler(Context context, int task) {
        // The cast requires the application context to be a TubeApp.
        TubeApp mTubeApp = (TubeApp) context.getApplicationContext();
        // Tasks without a case (0, 5, 6) are ignored.
        switch (task) {
            case PushNotifyHelper.TASK_ASSIGNMENT_TO_ME: // 傳給我
            case PushNotifyHelper.TASK_ASSIGNMENT_FROM_ME: // 我傳別人
            case PushNotifyHelper.TASK_POST_NOTE: // 便條功能
                mTubeApp.notifyHandler(task);
                break;

            case PushNotifyHelper.TASK_CENTER_NEWS: // 信息中心
                mTubeApp.notifyNewsHandler(task);
                break;
        }
    }

    /**
     * URL 解碼 (UTF-8)
     */
    private static String getUTF8DecodedString(String content) {
        // Null passes through as null. URLDecoder turns '+' into a space: "a+b%21" becomes "a b!".
        // A malformed escape throws IllegalArgumentException, which is not caught here.
        if (content == null)
            return null;

        try {
            return URLDecoder.decode(content, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static final String TAG = "PushNotifyHelper";
    /**
     * Shared by every caller: each setPushManager(true, ...) overwrites it, and pushWithFCM always
     * reads the latest value.
     */
    public static APICallbacks mAPICallbacks ;

    /**
     * 取得推播的token
     */
    public static String getPushDeviceToken(Context context) {
        // Always switches to the FCM key first, so the stored FCM token is returned.
        USING_TOKEN = KEY_TOKEN_FCM;

        Logger.d(TAG, "dev="+USING_TOKEN);

        return SharedPreferencesHelper.getInstance(context).getString(USING_TOKEN);
    }

    /**
     * 開啟/關閉 推播服務
     */
    public static void registerPushNotification(boolean isPushSwitchOn) {
        Logger.i(TAG, "registerPushNotification, enableUIEffect:" + isPushSwitchOn);

        // The off path ends in deleteUserRegistration with a null callback, via stopPushService.
        if (isPushSwitchOn) {
            startPushService();
        } else {
            stopPushService();
        }
    }

    /**
     * Leaves mAPICallbacks untouched, so registration reports to whichever callback was stored
     * last.
     */
    public static void startPushService() {
        USING_TOKEN = KEY_TOKEN_FCM;
        startPushManagerService();
    }

    public static void stopPushService() {
        Logger.i(TAG, "stopPushService");

        setPushManager(false);
    }

    /**
     * 使用 FCM 推播機制
     */
    public static void pushWithFCM(){
        USING_TOKEN = KEY_TOKEN_FCM;

        // Registers with the application context, not the caller's.
        FCMInstanceService.registerPushNotification(TubeApp.getAppContext(), PushNotifyHelper.mAPICallbacks);
    }

    /**
     * 推播訊息格式
     */
     public static class NotificationDataWrap implements Parcelable {
        public static final Creator<NotificationDataWrap> CREATOR = new Creator<NotificationDataWrap>() {
            @Override public NotificationDataWrap createFromParcel(Parcel source) {
                return new NotificationDataWrap(source);
            }

            @Override public NotificationDataWrap[] newArray(int size) {
                return new NotificationDataWrap[size];
            }
        };
        /**
         * DEFAULT type with an empty pending id; NotificationHelper attaches it as the summary's
         * open-intent extras.
         */
        public static final NotificationDataWrap DEFAULT_NOTIFICATION_DATE = new NotificationDataWrap(NotificationType.DEFAULT, "");
        private NotificationType mType;
        private String mPendingId;

        public NotificationDataWrap(NotificationType type, String pendingId) {
            mType = type;
            mPendingId = pendingId;
        }

        /**
         * Reads in the same order writeToParcel writes: the serialized enum first, then the
         * pending id.
         */
        protected NotificationDataWrap(Parcel in) {
            this.mType = (NotificationType) in.readSerializable();
            this.mPendingId = in.readString();
        }

        public NotificationType getType() {
            return mType;
        }

        public String getPendingId() {
            return mPendingId;
        }

        @Override public int describeContents() {
            return 0;
        }

        @Override public void writeToParcel(Parcel dest, int flags) {
            // An enum serializes by name, so reordering NotificationType constants does not change
            // what is read back.
            dest.writeSerializable(this.mType);
            dest.writeString(this.mPendingId);
        }

        @Override public String toString() {
            return "NotificationDataWrap{" +
                    "mType=" + mType +
                    ", mPendingId='" + mPendingId + '\'' +
                    '}';
        }
    }

}
