/*
 * Cancel button for the auth screen: outside the transaction flow it reports user-cancelled, and
 * in every case it finishes the activity without setting RESULT_OK.
 */
package tw.com.zenlatec.authsdk.authenticator.pattern;

import android.view.View;

import authenticator.UafAuthenticator;
import internal.UafCommandStatus;

public final class PatternAuthCancelListener implements View.OnClickListener {

    public final PatternLockAuthActivity activity;

    public PatternAuthCancelListener(PatternLockAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        if (!activity.hasTxData) {
            UafAuthenticator.sendAuthResult(UafCommandStatus.UAF_CMD_STATUS_USER_CANCELLED, false, null);
        }

        activity.finish();
    }
}
