/*
 * Cancel button of the transaction dialog: reports user cancellation, then closes the dialog and
 * finishes the host activity without showing the pattern lock.
 */
package app.patternlock;

import android.view.View;

import authenticator.UafAuthenticator;
import internal.UafCommandStatus;

public final class TxCancelClickListener implements View.OnClickListener {
    public final TxDialogFragment dialog;

    public TxCancelClickListener(final TxDialogFragment dialogFragment) { this.dialog = dialogFragment; }

    @Override
    public void onClick(View view) {
        // 目前的行為直接取消登入
        UafAuthenticator.sendAuthResult(UafCommandStatus.UAF_CMD_STATUS_USER_CANCELLED, false, null);
        int defaultCode = TxDialogFragment.defaultCode;
        dialog.dismiss();
        dialog.activity.finish();
    }
}
