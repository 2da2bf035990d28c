/*
 * Simple callback base that turns an HTTP 401 into the restricted-IP error dialog on the UI
 * thread, while all other statuses, and any 401 with no host activity, reach the superclass's
 * onRequestFailure.
 */
package com.bramelor.tube.controller.callback;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bramelor.tube.controller.APICallbackFactory;
import com.bramelor.tube.utils.Utils;

public abstract class CatchErrorSimpleCallback extends APICallbackFactory.SimpleCallback implements IFilterErrorHandler{
    private FragmentActivity activity;
    private Fragment fragment;

    public CatchErrorSimpleCallback(FragmentActivity activity) {
        super(activity);
        this.activity=activity;
    }

    public CatchErrorSimpleCallback(Fragment fragment) {
        super(fragment);
        this.fragment = fragment;
        this.activity = fragment.getActivity();
    }

    @Override
    public void onRequestFailure(int code, int httpStatus, String content) {
        // Only httpStatus decides. A 401 shown in a dialog returns true, so the superclass does not receive it.
        if (httpStatus == 401 && onCatchError(httpStatus, content)) {
            return;
        }
        super.onRequestFailure(code, httpStatus, content);
    }

    @Override
    public boolean onCatchError(int httpStatus, String errorMessage) {
        if (httpStatus == 401) {
            final String message = errorMessage;
            // Prefers the activity stored at construction and otherwise asks the fragment for its
            // current activity, so a fragment attached after this callback was made still gets the
            // dialog.
            final FragmentActivity host = activity != null ? activity
                    : (fragment != null ? fragment.getActivity() : null);
            if (host == null) {
                // With no host the 401 is not consumed, which lets the superclass handle it.
                return false;
            }
            host.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Utils.showRestrictIpErrorDialog(host, message);
                }
            });
            return true;
        }
        return false;
    }
}
