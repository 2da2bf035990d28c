/*
 * Shared static helpers for the app's screens and network layer: dp/sp-to-pixel conversion,
 * soft-keyboard control, confirmation and error dialogs, logout and login-data clearing,
 * connectivity checks, request header building from stored credentials, manifest metadata lookup
 * and file-name parsing. The logout path runs in a fixed order: server-side deregistration and
 * logout only when online, then local cleanup through clearLoginData, then navigation through
 * toLoginActivity. The auth-error and restricted-IP dialogs share one static flag so only one of
 * them is on screen at a time. Header building reads the access token from
 * TubeApp.preferencesHelper, so it reflects whatever login state is stored there at call time.
 */
package com.bramelor.tube.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gcm.GCMRegistrar;
import com.bramelor.apollologger.tracker.ExceptionTracker;
import com.bramelor.baselibrary.utils.Logger;
import com.bramelor.httpclient.utils.APICallbacks;
import com.bramelor.httpclient.utils.NetworkHelper;
import com.bramelor.tube.ApprovalCenter.DB.SQLiteDatabaseHelper;
import com.bramelor.tube.ApprovalCenter.Utils.Pub;
import com.bramelor.tube.R;
import com.bramelor.tube.TubeApp;
import com.bramelor.tube.controller.PushNotifyHelper;
import com.bramelor.tube.controller.TubeAPIClient;
import com.bramelor.tube.data.DatabaseHelper;
import com.bramelor.tube.data.model.profile.MyData;
import com.bramelor.tube.ta.model.PTGlobalConfigs;
import com.bramelor.tube.ta.model.TAEmployeeAttendanceSettings;
import com.bramelor.tube.ta.model.TAEmployeeRole;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.ui.launch.SplashScreen;
import com.bramelor.tube.ui.login.LoginActivity;
import com.tencent.wcdb.database.SQLiteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

public class Utils {

    public final static String PREF_KEY_PT_PUNCH_OFF_TIME = "ta_punchofftime";
    public final static String PREF_KEY_PT_PUNCH_WORK_TIME = "ta_punchworktime";

    /**
     * Set while an auth-error or restricted-IP dialog is showing and cleared by that dialog's
     * dismiss listener; while it is true, both dialog methods return without showing anything.
     */
    private static boolean sIsDisplayAuthErrorDialog;

    /**
     * The cast truncates toward zero, so 3 dp on a 1.5 density screen gives 4.5 and returns 4;
     * sp2px below works the same way but also applies the user's font scale.
     */
    public static int dp2px(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int sp2px(Context context, int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     * Passes visibility 0 (the value of View.VISIBLE), so the dialog gets a Cancel button next to
     * the confirm button.
     */
    public static void showDialog(Context context, int okBtnId, int msgId, DialogInterface.OnClickListener listener) {
        setUpDialog(context, okBtnId, msgId, listener, 0);
    }

    public static Dialog showSingleDialog(Context context, int btnId, int msgId, DialogInterface.OnClickListener listener) {
        // Visibility 8 (the value of View.GONE) leaves out the Cancel button, so this dialog has a
        // single button.
        return setUpDialog(context, btnId, msgId, listener, 8);
    }


    /**
     * Only visibility 0 adds the Cancel label; any other value passes -1 in that slot, which
     * DialogUtils receives as "no resource" in the same way as the title argument.
     */
    private static Dialog setUpDialog(Context context, int btnId, int msgId, DialogInterface.OnClickListener listener, int visibility) {
        return DialogUtils.showDialog(context,
                -1,
                msgId,
                btnId,
                listener,
                visibility == 0 ? R.string.SH_Cancel : -1,
                null,
                -1,
                null);
    }


    /**
     * 點選editText之外的區域，隱藏鍵盤
     *
     * @param event
     * @param activity
     */
    public static void notTouchEditTextWillHideSoftKeyboard(MotionEvent event, Activity activity) {
        // Acts only on the initial touch, so moves and releases never clear focus or hide the
        // keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = activity.getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                // The touch's raw coordinates are compared with the focused field's global visible
                // rectangle; a touch inside the field keeps focus and the keyboard.
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    v.clearFocus();
                    Utils.hideSoftKeyboard(activity, v);
                }
            }
        }
    }

    /**
     * A null context makes this a no-op; the view only supplies the window token, so any view
     * attached to the same window will work.
     */
    public static void hideSoftKeyboard(Context context, View view) { // 隱藏軟鍵盤
        if (context != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public static void showSoftKeyboard(Context context, View view) { // 顯示軟鍵盤
        if (context != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(view, 0);
            }
        }
    }

    /**
     * Stored login data is cleared before the dialog appears, so the user is already logged out
     * locally even if the dialog is never confirmed.
     */
    public static void showLogoutDialog(final Activity activity) {
        clearLoginData(activity);
        showSingleDialog(activity, R.string.SH_Confirm, R.string.AH_InvalidAccountPassword, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                toLoginActivity(activity);
            }
        });
    }

    public static void showAuthErrorDialog(final Activity activity) {
        // Prevents stacked dialogs when several requests fail authentication at once; only the
        // first caller clears login data and shows the dialog.
        if (sIsDisplayAuthErrorDialog) {
            return;
        }
        clearLoginData(activity);
        sIsDisplayAuthErrorDialog = true;
        showSingleDialog(activity, R.string.SH_Confirm, R.string.AH_VerificationFailed02, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                toLoginActivity(activity);
            }
        }).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Resetting on dismiss rather than on click also covers the dialog being closed
                // without pressing its button.
                sIsDisplayAuthErrorDialog = false;
            }
        });
    }

    public synchronized static void showRestrictIpErrorDialog(final FragmentActivity fragmentActivity, String message) {
        // Uses the same flag as showAuthErrorDialog, so an open auth-error dialog also blocks this
        // one and the reverse, but unlike that method it leaves login data in place.
        if (sIsDisplayAuthErrorDialog) {
            return;
        }
        sIsDisplayAuthErrorDialog = true;
        final FragmentActivity context = fragmentActivity;
        DialogUtils.showMessageDialog(
                context,
                "",
                message,
                R.string.SH_Confirm,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming opens the main screen without finishing the current activity.
                        context.startActivity(new Intent(context, MainFragmentActivity.class));
                    }
                }
        ).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                sIsDisplayAuthErrorDialog = false;
            }
        });
    }

    public static void logout(Activity activity) {
        logout(activity, true);
    }

    /**
     * Server calls are made only when online; the local cleanup and navigation below run whether
     * or not the device has a network.
     */
    public static void logout(final Activity activity, boolean isToLogingPage) {
        if (Utils.isOnline(activity)) {
            if (PushNotifyHelper.isAllowPush(activity.getApplicationContext())) {
                PushNotifyHelper.stopPushService();
                // 不論註銷推播註冊成功與否，皆呼叫登出
                TubeAPIClient.getInstance().deleteUserRegistration(activity, new APICallbacks() {
                    // Each of the three callbacks calls authLogout, so the server logout request
                    // is sent whatever the outcome of removing the push registration.
                    @Override
                    public void onRequestSuccess(int statusCode, HashMap<String, String> headers, Object response) {
                        TubeAPIClient.getInstance().authLogout(activity);
                    }

                    @Override
                    public void onRequestFailure(int statusCode, int errorCode, String response) {
                        TubeAPIClient.getInstance().authLogout(activity);
                    }

                    @Override
                    public void onRequestNetworkFailure(int statusCode) {
                        TubeAPIClient.getInstance().authLogout(activity);
                    }
                });
            } else {
                TubeAPIClient.getInstance().authLogout(activity);
            }
        }
        // Passing false clears local data but leaves the caller on its current screen.
        if (isToLogingPage) {
            clearLoginDataAndToLoginActivity(activity);
        } else {
            clearLoginData(activity);
        }
    }

    private static void clearLoginDataAndToLoginActivity(final Activity activity) {
        clearLoginData(activity);
        toLoginActivity(activity);
    }

    /**
     * Cancels every status-bar notification, unregisters from GCM only if a registration exists,
     * then wipes account data and the stored preferences user data.
     */
    public static void clearLoginData(final Activity activity) {
        // 將StatusBar通知欄中的訊息都清除掉
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();
        // 取消註冊推播服務，清除User Data 於 clearUserData()
        if (GCMRegistrar.isRegistered(activity)) {
            GCMRegistrar.unregister(activity.getApplicationContext());
        }
        AccountUtils.clearUserData(activity);
        TubeApp.preferencesHelper.clearUserData();
    }

    /**
     * LoginActivity handles the request itself through onCancelVerify; the main screen and the
     * splash screen open LoginActivity directly; any other activity goes back through
     * SplashScreen.startWithoutLaunch, and in every branch except the first the current activity
     * is finished.
     */
    public static final void toLoginActivity(final Activity activity) {
        if (activity instanceof LoginActivity) {
            ((LoginActivity) activity).onCancelVerify();
        } else if (activity instanceof MainFragmentActivity) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            activity.finish();
        } else if (activity instanceof SplashScreen) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            activity.finish();
        } else {
            SplashScreen.startWithoutLaunch(activity);
            activity.finish();
        }
    }

    public static void noticeNetWorkFailure(Context context) {
        CustomToast.showToast(context, R.string.SH_InternetUnstable, 3000);
    }

    /**
     * A null context counts as not offline, so isOnline(null) returns true and no toast is shown.
     */
    private static boolean isOffline(Context context, boolean needToast) {
        if (context == null) {
            return false;
        } else if (NetworkHelper.hasNetwork(context)) {
            return false;
        } else {
            if (needToast) {
                Utils.noticeNetWorkFailure(context);
            }
            return true;
        }
    }

    /**
     * Sets the encryption password, then opens the writable database to check that it works; if
     * opening fails with SQLiteException, all user data and database files are removed so that the
     * next open starts from empty files.
     */
    public static void useKeyToEncryptionDB(String dbPassword, Context context) {
        DatabaseHelper.initEncryption(dbPassword);
        try {
            DatabaseHelper.getInstance(context).getWritableDatabase();
        } catch (SQLiteException exception) {
            removeUserData(context);
            ExceptionTracker.logHandledException(exception);
            exception.printStackTrace();
        }
    }

    /**
     * Never shows a toast; use showNetworkFailedToastIfOffline when the user should be told about
     * the failure.
     */
    public static boolean isOnline(Context context) {
        return !Utils.isOffline(context, false);
    }

    public static boolean isWifiEnabled(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    public static boolean showNetworkFailedToastIfOffline(final Context context) {
        return isOffline(context, true);
    }

    /**
     * The array is sized from the map and filled in HashMap iteration order, so header order is
     * not fixed.
     */
    public static Header[] getHeader(Context context) {
        Map<String, String> headerMap = getHeaders(context);
        Header[] headers = new Header[headerMap.size()];
        int i = 0;
        for (String key : headerMap.keySet()) {
            headers[i] = new BasicHeader(key, headerMap.get(key));
            i++;
        }
        return headers;
    }

    public static Header[] getHeader(List<String> functionCodeActionCodeArray) {
        Map<String, String> headerMap = getHeaders(functionCodeActionCodeArray);
        Header[] headers = new Header[headerMap.size()];
        int i = 0;
        for (String key : headerMap.keySet()) {
            headers[i] = new BasicHeader(key, headerMap.get(key));
            i++;
        }
        return headers;
    }

    public static HashMap<String, String> getHeaders(Context context) {
        return getHeaders(new ArrayList<String>());
    }

    /**
     * Authorization and Accept-Language are always set; FunctionCode and ActionCode are added only
     * when one of the listed codes passes AccountUtils.isValidAuthorization, and an empty list
     * gives just the first two headers.
     */
    public static HashMap<String, String> getHeaders(List<String> functionCodeActionCodeArray) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", TubeApp.preferencesHelper.getAccessToken());
        headers.put("Accept-Language", LanguageManager.getInstance().getCurrentLanguage().getCode());

        for (String functionCodeActionCode : functionCodeActionCodeArray) {
            // Each entry has the form "function" or "function,action"; with no comma the action
            // code defaults to "Default", and any parts after the second are ignored.
            String[] codes = functionCodeActionCode.split(",");

            String functionCode = codes[0];
            String actionCode = "Default";
            if (codes.length > 1) {
                actionCode = codes[1];
            }

            if (AccountUtils.isValidAuthorization(functionCode, actionCode)) {
                headers.put("FunctionCode", functionCode);
                headers.put("ActionCode", actionCode);
                // The first authorized pair wins; for ["A01", "B02,Edit"], where A01/Default fails
                // and B02/Edit passes, the headers get FunctionCode B02 and ActionCode Edit.
                break;
            }
        }

        return headers;
    }

    /**
     * Parses entries the same way as getHeaders and returns true at the first authorized pair; an
     * empty list returns false.
     */
    public static boolean isOwnedAuthorization(List<String> functionCodeActionCodeArray) {
        String[] codes;
        boolean hasAuth = false;
        for (String functionCodeActionCode : functionCodeActionCodeArray) {
            codes = functionCodeActionCode.split(",");
            String functionCode = codes[0];
            String actionCode = "Default";
            if (codes.length > 1) {
                actionCode = codes[1];
            }

            if (AccountUtils.isValidAuthorization(functionCode, actionCode)) {
                hasAuth = true;
                break;
            }
        }

        return hasAuth;
    }

    /**
     * 清除儲存登入後的 User Data, 但 App 內不與使用者綁制的 data 不清除。
     */
    public synchronized static void removeUserData(Context context) {
        // 清除登入成功後由 Server 回傳的資訊
        SharedPreferencesHelper.getInstance(context).remove(TAEmployeeAttendanceSettings.TAG_POSITIONING)
                .remove(TAEmployeeAttendanceSettings.TAG_QRCODE)
                .remove(TAEmployeeAttendanceSettings.TAG_MIS_CLOCKING_DELETION)
                .remove(TAEmployeeRole.TAG_SCHEDULING_ADMIN)
                .remove(PTGlobalConfigs.TAG_SMART_WORKING)
                .apply();
        // 關閉 database
        DatabaseHelper.getInstance(context).close();
        // Both database helpers are closed before their files are deleted, so no open connection
        // still points at a deleted file.
        SQLiteDatabaseHelper.getInstance(context).close();
        // 刪除 database
        context.deleteDatabase("tubehrm");
        context.deleteDatabase("tube.db");
        // 清除登入 user data。但 App 內不與使用者綁制的 data 不清除。
        TubeApp.preferencesHelper.clearUserData();
        // Notice-related preference keys from Pub are removed last, after the general user data in
        // the preferences helper.
        SharedPreferencesHelper.getInstance(context).remove(Pub.getAllNoticePrefKeys()).apply();
    }

    public static boolean isLogin() {
        // Login state depends only on a non-empty access token being stored; the token itself is
        // not checked here.
        return !TextUtils.isEmpty(TubeApp.preferencesHelper.getAccessToken());
    }

    /**
     * Any value other than View.VISIBLE, including View.INVISIBLE, hides the status bar and sets
     * the fullscreen window flag.
     */
    public static void setStatusBarVisibility(Activity activity, int visibility) {
        activity.getWindow().getDecorView().setSystemUiVisibility(visibility == View.VISIBLE ? View.SYSTEM_UI_FLAG_VISIBLE : View.SYSTEM_UI_FLAG_FULLSCREEN);
        if (visibility == View.VISIBLE) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static String getCurrentUserId() {
        MyData myData = TubeApp.preferencesHelper.getMyData();
        // Returns an empty string rather than null when no profile is stored, so callers can
        // compare it without a null check.
        if (myData == null) {
            return "";
        } else {
            return myData.getUserInfoProfile().getBasicInfo().getEmployeeId();
        }
    }

    /**
     * Returns null for a null argument, a missing metadata bundle, a missing key or a
     * NameNotFoundException; only the exception is logged.
     */
    public static String getMetaValue(Context context, String name) {
        if (context == null || name == null) {
            return null;
        }
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = appInfo != null ? appInfo.metaData : null;
            return bundle != null ? bundle.getString(name) : null;

        } catch (PackageManager.NameNotFoundException e) {
            ExceptionTracker.logHandledException(e);
            Logger.e("getMetaValue", "error " + e.getMessage());
        }
        return null;
    }

    /**
     * extract file name from http header "content-disposition"
     *
     * @param contentDisposition
     * @return file name
     */
    public static String extractFileName(String contentDisposition) {
        // The greedy pattern removes everything up to the last "filename=", so 'attachment;
        // filename="report.pdf"' becomes '"report.pdf"', and the quote handling below then yields
        // report.pdf; an unquoted value such as filename=a.txt is returned as is.
        String fileName = contentDisposition.replaceFirst(".*filename=", "");
        if (fileName.startsWith("\"")) {
            fileName = fileName.substring(1);
            fileName = fileName.substring(0, fileName.indexOf('"'));
        }
        return fileName;
    }

    /**
     * February gives 29 whenever the year is divisible by 4 and 28 otherwise; months 1, 3, 5, 7,
     * 8, 10 and 12 give 31, and every other value, including one outside 1 to 12, gives 30.
     */
    public int getMonthDays(int year, int month) {
        if (month == 2) {
            if (year % 4 == 0) {// Leap year
                return 29;
            } else {// Not leap year
                return 28;
            }
        } else if (month == 1 || month == 3 || month == 5 || month == 10 || month == 12 || month == 7 || month == 8) {
            return 31;
        } else {
            return 30;
        }
    }

}
