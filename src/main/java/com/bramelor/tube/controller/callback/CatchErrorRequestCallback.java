/*
 * Request callback base that intercepts HTTP 401 responses and shows the restricted-IP error
 * dialog on the UI thread instead of running the superclass's failure handling; every other code
 * falls through to the superclass.
 */
package com.bramelor.tube.controller.callback;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bramelor.tube.controller.APICallbackFactory;
import com.bramelor.tube.controller.SimpleAPIClient;
import com.bramelor.tube.utils.Utils;

public abstract class CatchErrorRequestCallback<T> extends APICallbackFactory.SimpleRequestCallback<T> implements IFilterErrorHandler {
    private FragmentActivity activity;

    public CatchErrorRequestCallback(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public CatchErrorRequestCallback(Fragment fragment) {
        super(fragment);
        // The host activity is read once here, so a fragment that is not yet attached leaves it
        // null and a later 401 shows nothing.
        this.activity = fragment.getActivity();
    }

    @Override
    public void onRequestFailure(int code, SimpleAPIClient.ErrorResponse errorResponse) {
        if (code == 401 && onCatchError(code, errorResponse.getErrorMessage())) {
            return;
        }
        super.onRequestFailure(code, errorResponse);
    }

    @Override
    public boolean onCatchError(int code, String content) {
        if (code == 401) {
            if (activity != null && !activity.isFinishing()) {
                final String message = content;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Utils.showRestrictIpErrorDialog(activity, message);
                    }
                });
            }
            // Returns true even when no dialog could be shown, so every 401 is consumed.
            return true;
        }
        return false;
    }
}
