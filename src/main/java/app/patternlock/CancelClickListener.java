/*
 * Handles the pattern dialog's cancel button: with transaction data it only closes the pattern
 * dialog, otherwise it reports user cancellation and ends the authentication.
 */
package app.patternlock;

import android.view.View;

import authenticator.UafAuthenticator;
import internal.UafCommandStatus;

public final class CancelClickListener implements View.OnClickListener {
    public final PatternLockDialogFragment dialog;

    public CancelClickListener(PatternLockDialogFragment dialog) { this.dialog = dialog; }

    @Override
    public void onClick(View view) {
        // Returning here sends no result and skips finishAuth, so the transaction dialog and host
        // activity stay open.
        if (dialog.hasTxData) {
            dialog.dismiss();
            return;
        }

        UafAuthenticator.sendAuthResult(UafCommandStatus.UAF_CMD_STATUS_USER_CANCELLED, false, null);
        PatternLockDialogFragment.finishAuth(dialog);
    }
}
