/*
 * Sends logs, custom keys and recorded errors to Firebase Crashlytics, and events to Firebase
 * Analytics, through a lazily created singleton. The first getInstance call initializes that
 * singleton, so its context is the one kept for the Analytics instance and for network lookups.
 * reportError refreshes the network status, IP and DNS keys, then rewrites the throwable's stack
 * trace to lead with the given method name before recording it. User identity keys come either
 * from a passed id or from the stored profile.
 */
package com.bramelor.tube.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.bramelor.httpclient.utils.NetworkHelper;
import com.bramelor.tube.TubeApp;
import com.bramelor.tube.data.model.profile.MyData;

public class ReportManager {

    private static final String KEY_NETWORK_STATUS = "NetworkStatus";
    private static final String KEY_IP = "IP";
    private static final String KEY_DNS = "DNS";
    private static final String NO_NETWORK = "無網路";
    private static final String USE_WIFI = "使用WiFi";
    private static final String USE_MOBILE = "使用WWAN";
    private Context mContext;

    public static ReportManager getInstance() {
        return getInstance(null);
    }

    /**
     * FirebaseApp.initializeApp runs on every call, before the singleton check. The field is
     * assigned only after init finishes, so other threads never see a partly set-up manager.
     */
    public static ReportManager getInstance(Context context) {
        FirebaseApp.initializeApp(context);
        if (sReportManager == null) {
            synchronized (ReportManager.class) {
                if (sReportManager == null) {
                    ReportManager manager = new ReportManager();
                    manager.init(context);
                    sReportManager = manager;
                }
            }
        }

        return sReportManager;
    }

    private static volatile ReportManager sReportManager;
    /**
     * Static, and set only by init, so every reporting method depends on getInstance having run
     * once.
     */
    private static FirebaseAnalytics analytics;
    private static FirebaseCrashlytics crashlytics;

    private ReportManager() {

    }

    private void init(Context context) {
        mContext = context;
        crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.setCrashlyticsCollectionEnabled(true);
        analytics = FirebaseAnalytics.getInstance(context);
        setNetworkInfoKey();

    }


    public void initUserInfo(String userId) {
        if (!TextUtils.isEmpty(userId)) {
            crashlytics.setCustomKey("userAccount", userId);
        }

    }
    /**
     * Reads the stored profile and sends nothing when it or its basic info is null. The name and
     * employee number are each sent only when non-empty, and the employee number becomes the
     * Crashlytics user id.
     */
    public void initUserInfo() {
        MyData myData = TubeApp.preferencesHelper.getMyData();
        if (myData != null) {
            if (myData.getUserInfoProfile() != null &&
                    myData.getUserInfoProfile().getBasicInfo() != null) {
                String employeeNumber = myData.getUserInfoProfile().getBasicInfo().getEmployeeNumber();
                String name = myData.getName();
                if (!TextUtils.isEmpty(name)) {
                    crashlytics.setCustomKey("name", name);
                }
                if (!TextUtils.isEmpty(employeeNumber)) {
                    crashlytics.setUserId(employeeNumber);
                }
            }
        }
    }


    public void logEvent(String event, Bundle params) {
        analytics.logEvent(event, params);
    }

    /**
     * Every event is logged under the single "reportEvent" name, with the real name carried in the
     * "eventName" parameter.
     */
    @Deprecated
    public void reportEvent(String event) {
        Bundle params = new Bundle();
        params.putString("eventName", event);
        analytics.logEvent("reportEvent", params);
    }

    public void reportLog(String log) {
        crashlytics.log(log);

    }


    /**
     * 記錄所有錯誤
     * @param method 傳入方法名稱
     */
    public void reportError(final String method, final Throwable throwable) {
        setNetworkInfoKey();

        // The new array is one longer than the original trace, and each original frame moves up
        // one index. For example, a 3-frame trace becomes 4 frames, where index 0 is a synthetic
        // frame whose file name is the method with slashes replaced by underscores ("api/user"
        // becomes "api_user") and whose line number is always 999.
        StackTraceElement[] fakeStackTrace;
        if (throwable.getStackTrace() != null) {
            final StackTraceElement[] stackTrace = throwable.getStackTrace();
            fakeStackTrace = new StackTraceElement[stackTrace.length + 1];

            for (int i = 0, len = stackTrace.length; i < len; i++) {
                fakeStackTrace[i + 1] = stackTrace[i];
            }
        } else {
            fakeStackTrace = new StackTraceElement[1];
        }
        fakeStackTrace[0] = new StackTraceElement("class", "method", method.replace("/", "_"), 999);

        // The throwable is changed in place, so anything else holding it also sees the rewritten
        // trace.
        throwable.setStackTrace(fakeStackTrace);

        crashlytics.recordException(throwable);
    }

    public void setNetworkInfoKey() {
        setKey(KEY_NETWORK_STATUS, getNetworkStatus());
        setKey(KEY_IP, NetworkHelper.getIpAddress());
        setKey(KEY_DNS, NetworkHelper.getDnsAddress(mContext));
    }

    private void setKey(String key, String value) {
        crashlytics.setCustomKey(key, value);
    }

    /**
     * Maps the connection type from NetworkHelper to one of the three label constants, with -1
     * meaning no network. Any other type gives an empty string.
     */
    private String getNetworkStatus() {
        switch (NetworkHelper.getNetworkType(mContext)) {
            case ConnectivityManager.TYPE_WIFI:
                return USE_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return USE_MOBILE;
            // no network
            case -1:
                return NO_NETWORK;
        }
        return "";
    }


}
