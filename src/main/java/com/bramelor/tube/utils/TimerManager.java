package com.bramelor.tube.utils;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 簡單處理 Timer 的類別
 */
public class TimerManager {

    private Timer mTimer;

    public interface TimerCallback {
        void doTask();
    }

    /**
     * 倒數計時的task
     * @param fragment 透過其 Activity 在 UI 執行緒執行 callback
     * @param milliseconds 設定 Delay 時間
     * @param callback timeTask callback function
     * @return 可以繼續呼叫的 instance
     */
    public TimerManager countdownTask(final Fragment fragment, long milliseconds, final TimerCallback callback) {

        // A cancelled Timer cannot schedule again. Each call therefore cancels the previous timer
        // and creates a new one, so a manager runs one task at a time.
        cancel();

        mTimer = new Timer();
        // run() executes on the Timer's background thread. A negative delay makes schedule throw
        // IllegalArgumentException.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                doCallback(fragment, callback);
            }
        }, milliseconds);

        return this;
    }

    /**
     * 倒數計時的task
     * @param milliseconds 設定 Delay 時間
     * @param callback timeTask callback function
     * @return 可以繼續呼叫的 instance
     */
    public TimerManager countdownTask(final Fragment fragment, int milliseconds, final TimerCallback callback) {
        return countdownTask(fragment, (long) milliseconds, callback);
    }

    /**
     * 週期性觸發
     * @return 可以繼續呼叫的 instance
     */
    public TimerManager circulatoryTask(final Fragment fragment, int milliseconds, final TimerCallback callback) {

        cancel();

        mTimer = new Timer();
        // The first run fires at once, then repeats every milliseconds, which must be above zero.
        // At a fixed rate, late runs are made up back to back.
        mTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                doCallback(fragment, callback);
            }
        }, 0, milliseconds);

        return this;
    }

    /**
     * Drops the callback without notice when it is null or the fragment has no activity. Otherwise
     * it runs the callback on the UI thread.
     */
    private void doCallback(final Fragment fragment, final TimerCallback callback) {
        if (callback == null) return;
        if (fragment == null) return;
        final Activity activity = fragment.getActivity();
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.doTask();
            }
        });
    }

    /**
     * Calling this before any task, or repeatedly, has no further effect.
     */
    public void cancel() {
        if (mTimer != null) mTimer.cancel();
    }
}
