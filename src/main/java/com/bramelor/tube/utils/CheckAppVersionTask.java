/*
 * Checks the app version against the server and drives the update prompts. execute sends one GET
 * with platform, app ID and the built-in version. On success it stores the server's latest version
 * and the per-module update flags, then, by TaskType, shows a forced-update dialog or an optional
 * reminder, or only reports through CheckAppVersionCallback. mIsRun and a showing mAlertDialog
 * stop a second call while one is in flight or on screen. Failures clear mIsRun and report
 * notForceUpdate.
 */
package com.bramelor.tube.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.bramelor.apollologger.tracker.ExceptionTracker;
import com.bramelor.baselibrary.utils.Logger;
import com.bramelor.tube.R;
import com.bramelor.tube.controller.APICallbackFactory;
import com.bramelor.tube.controller.SimpleAPIClient;
import com.bramelor.tube.model.CheckVersion;

import java.util.HashMap;
import java.util.Map;

public class CheckAppVersionTask {
    private static final String KEY_PUNCH_VERSION = "key_locate_punch_version";
    private static final String KEY_GENERAL = "key_general_version";
    private static final String KEY_PLAY_APP_VERSION = "key_app_version";
    private static final String KEY_CHECK_APP_VERSION = "key_check_app_version";
    private static final String KEY_LAST_REMINDER_UPDATE_VERSION = "key_last_reminder_update_version";
    private Activity mActivity;
    private AlertDialog mAlertDialog;
    private SharedPreferencesHelper mSharedPreferencesHelper;
    private CheckAppVersionCallback mCheckAppVersionCallback;
    private boolean mIsRun;

    public static boolean hasUpdateVersion(Context context) {
        String version = SharedPreferencesHelper.getInstance(context).getString(KEY_PLAY_APP_VERSION, "");
        // Compares the last server version saved by execute with the built-in "1.3.110"; before
        // any successful check the stored value is "", which maps to 0, so the result is false.
        return hybridVersion(version) > hybridVersion("1.3.110");
    }

    /**
     * Turns "major.minor.patch" into one integer by padding each part to three digits, e.g.
     * "1.3.110" becomes 001003110, i.e. 1003110, and "1.4.2" becomes 1004002. Plain integer
     * comparison then orders versions while every part stays below 1000; empty input gives 0.
     */
    private static int hybridVersion(String version) {
        try {
            String hybridVersion;
            if (TextUtils.isEmpty(version)) {
                hybridVersion = "0";
            } else {
                String[] versionSplit = version.split("\\.");
                hybridVersion = String.format("%03d%03d%03d", Integer.parseInt(versionSplit[0]),
                        Integer.parseInt(versionSplit[1]), Integer.parseInt(versionSplit[2]));
            }
            return Integer.parseInt(hybridVersion);
        } catch (Exception e) {
            ExceptionTracker.logHandledException(e);
            e.printStackTrace();
        }

        return 0;
    }

    public static void showGooglePlay(Context context) {
        try {
            // Tries the Play Store app's market: URI first; if no activity handles it, opens the
            // same listing on the web.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException exception) {
            ExceptionTracker.logHandledException(exception);
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    public CheckAppVersionTask(Activity activity) {
        mActivity = activity;
        mSharedPreferencesHelper = SharedPreferencesHelper.getInstance(mActivity);
    }

    public void execute(TaskType taskType, CheckAppVersionCallback callback) {
        // The callback is replaced even when the guard below rejects the call, so a request
        // already in flight reports to the latest caller.
        mCheckAppVersionCallback = callback;
        // && binds tighter than ||, so the call is skipped when a dialog from this task is still
        // showing or a request is still running.
        if (mAlertDialog != null && mAlertDialog.isShowing() || mIsRun) {
            Logger.d("check App versionTask already execute");
            return;
        }

        mIsRun = true;
        Map<String, String> params = new HashMap<>();
        params.put("platform", "android");
        params.put("appId", "asia_tube");
        params.put("version", "1.3.110");

        SimpleAPIClient.getInstance().get(mActivity, CheckVersion.class, params, new APICallbackFactory.SimpleRequestCallback<CheckVersion>(mActivity) {
            @Override
            protected void onSuccess(CheckVersion data) {
                // Saved before any dialog is built because reminderUpdate and hasUpdateVersion
                // read this value back.
                mSharedPreferencesHelper.putString(KEY_PLAY_APP_VERSION, data.getVersion()).apply();

                ModelVersion.PUNCH.updateRemoveVersion(mActivity, data.needUpdatePunch());
                ModelVersion.GENERAL.updateRemoveVersion(mActivity, data.needUpdateGeneral());

                switch (taskType) {
                    case CHECK_ALL:
                        checkAll(data);
                        break;
                    case ONLY_CHECK_FORCE_UPDATE:
                        onlyCheckForceUpdate(data);
                        break;
                }

                // A dialog opened during dispatch keeps blocking later execute calls through the
                // isShowing check even after mIsRun is cleared.
                mIsRun = false;
            }

            @Override
            protected void onFailure(String message) {
                apiFailure();
            }

            @Override
            protected void onNetworkFailed() {
                apiFailure();
            }
        });
    }

    private void apiFailure() {
        mIsRun = false;
        if (mCheckAppVersionCallback != null) {
            mCheckAppVersionCallback.notForceUpdate();
        }
    }

    private void checkAll(CheckVersion data) {
        if (data.isForceUpdate()) {
            forceUpdate(data.getReleaseNote());
        } else {
            // The reminder appears only when the stored "key_not_remind_update" flag is true and
            // the server reports an update; in CHECK_ALL mode the callback is not called at all.
            boolean notRemindUpdate = SharedPreferencesHelper.getInstance(mActivity).getBoolean("key_not_remind_update", false);
            if (notRemindUpdate && data.isUpdate()) {
                reminderUpdate(data.getReleaseNote());
            }
        }
    }

    private void onlyCheckForceUpdate(CheckVersion data) {
        boolean isForce = data.isForceUpdate();
        if (isForce) {
            // When a callback is set, every path here calls it: forceUpdate before the dialog, or
            // notForceUpdate.
            if (mCheckAppVersionCallback != null) {
                mCheckAppVersionCallback.forceUpdate();
            }
            forceUpdate(data.getReleaseNote());
        } else {
            if (mCheckAppVersionCallback != null) {
                mCheckAppVersionCallback.notForceUpdate();
            }
        }
    }


    private void reminderUpdate(final String releaseNote) {
        final String latestVersion = mSharedPreferencesHelper.getString(KEY_PLAY_APP_VERSION);
        String lastRemindUpdateVersion = mSharedPreferencesHelper.getString(KEY_LAST_REMINDER_UPDATE_VERSION);
        // Shows the reminder at most once per server version: when the latest version equals the
        // one already reminded, nothing happens.
        if (latestVersion.equals(lastRemindUpdateVersion)) {
            return;
        }

        // Recorded with commit before the dialog opens, so the next check skips this version
        // whichever button is pressed.
        updateLatestVersion(latestVersion);
        mAlertDialog = DialogUtils.showConfirmDialog(
                mActivity, mActivity.getString(R.string.SH_NewVersion), releaseNote,
                R.string.SH_UpdateImmediately, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showGooglePlay(mActivity);
                    }
                },
                R.string.SH_GotIt, null);
    }

    private void forceUpdate(final String releaseNote) {
        mAlertDialog = DialogUtils.showMessageDialog(
                mActivity, mActivity.getString(R.string.SH_PlsUpdateLatestVersion), releaseNote,
                R.string.SH_UpdateImmediately,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showGooglePlay(mActivity);
                    }
                });
    }

    private void updateLatestVersion(String version) {
        mSharedPreferencesHelper
                .putString(KEY_LAST_REMINDER_UPDATE_VERSION, version)
                .commit();
    }

    public enum TaskType {
        CHECK_ALL,
        ONLY_CHECK_FORCE_UPDATE
    }

    /**
     * Each constant maps a module to its own preference key holding a boolean update flag. execute
     * writes the flag from the server response, and isNeedUpdate reads it, defaulting to false
     * before the first successful check.
     */
    public enum ModelVersion {
        PUNCH(KEY_PUNCH_VERSION), GENERAL(KEY_GENERAL);

        private String mRemotesVersionKey;

        ModelVersion(String remotesVersionKey) {
            mRemotesVersionKey = remotesVersionKey;
        }

        public void updateRemoveVersion(Context context, boolean isNeedToUpdate) {
            SharedPreferencesHelper.getInstance(context)
                    .putBoolean(mRemotesVersionKey, isNeedToUpdate)
                    .commit();
        }

        public boolean isNeedUpdate(Context context) {
            return SharedPreferencesHelper.getInstance(context)
                    .getBoolean(mRemotesVersionKey, false);
        }
    }

    /**
     * notForceUpdate is also called when the request fails or the network is down, so callers go
     * on as if no update is required.
     */
    public interface CheckAppVersionCallback {
        void forceUpdate();

        void notForceUpdate();
    }
}
