/*
 * Shows toasts through one shared Toast, so a new message replaces the visible text instead of
 * queuing another toast, and a Handler cancels it after duration milliseconds. Each call removes
 * the pending cancel first, so the timer restarts: duration 1000 hides the toast one second after
 * the last call.
 */
package com.bramelor.tube.utils;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.bramelor.apollologger.tracker.ExceptionTracker;
import com.bramelor.baselibrary.utils.Logger;

public class CustomToast {

    /**
     * Handler() binds to the looper of the thread that loads this class, so that thread must have
     * one, normally the main thread.
     */
    private static Handler sHandler = new Handler();
    private static Toast sToast;
    private static Runnable cancelRunnable = new Runnable() {
        @Override
        public void run() {
            sToast.cancel();
        }
    };

    public static void showToast(Context context, int resId, int duration) {
        if (null == context) {
            return;
        }

        try {
            sHandler.removeCallbacks(cancelRunnable);
            if (null != sToast) {
                sToast.setText(resId);
            } else {
                sToast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
            }
            sHandler.postDelayed(cancelRunnable, duration);
            sToast.show();
        } catch (Exception e) {
            ExceptionTracker.logHandledException(e);
            Logger.exception(e);
        } catch (Error error) {
            Logger.error(error);
        }
    }
}
