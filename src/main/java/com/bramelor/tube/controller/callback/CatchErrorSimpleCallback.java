package com.bramelor.tube.controller.callback;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bramelor.tube.controller.APICallbackFactory;
import com.bramelor.tube.utils.Utils;

/**
 * Same 401 handling as CatchErrorRequestCallback, for SimpleCallback. The decision uses
 * httpStatus; code is passed through unchanged.
 */
public abstract class CatchErrorSimpleCallback extends APICallbackFactory.SimpleCallback implements IFilterErrorHandler{
    private FragmentActivity activity;

    public CatchErrorSimpleCallback(FragmentActivity activity) {
        super(activity);
        this.activity=activity;
    }

    public CatchErrorSimpleCallback(Fragment fragment) {
        super(fragment);
        this.activity = fragment.getActivity();
    }

    @Override
    public void onRequestFailure(int code, int httpStatus, String content) {
        // Only httpStatus decides. Every 401 returns true, so the superclass never receives it.
        if (httpStatus == 401 && onCatchError(httpStatus, content)) {
            return;
        }
        super.onRequestFailure(code, httpStatus, content);
    }

    @Override
    public boolean onCatchError(int httpStatus, String errorMessage) {
        if (httpStatus == 401) {
            final String message = errorMessage;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Utils.showRestrictIpErrorDialog(activity, message);
                }
            });
            return true;
        }
        return false;
    }
}
