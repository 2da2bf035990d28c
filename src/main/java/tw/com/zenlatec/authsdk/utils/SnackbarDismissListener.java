/*
 * Handles the action tap of a snackbar built by AuthUtils.createSnackbar by dismissing it and
 * clearing the lock view's drawn pattern.
 */
package tw.com.zenlatec.authsdk.utils;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import tw.com.zenlatec.authsdk.authenticator.pattern.MaterialLockView;

public final class SnackbarDismissListener implements View.OnClickListener {
    public final Snackbar snackbar;
    public final MaterialLockView lockView;

    public SnackbarDismissListener(Snackbar snackbar, MaterialLockView lockView) {
        this.snackbar = snackbar;
        this.lockView = lockView;
    }

    @Override
    public final void onClick(View it) {
        this.snackbar.dismiss();
        MaterialLockView localLock = this.lockView;
        // The lock view is optional; with null, only the dismiss happens.
        if (localLock != null) {
            localLock.clearPattern();
        }
    }
}
