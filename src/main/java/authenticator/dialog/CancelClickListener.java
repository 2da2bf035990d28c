/*
 * Handles the dialog's cancel button by reporting a user-cancelled result through UafAuthenticator
 * and then closing both the dialog and its host activity.
 */
package authenticator.dialog;

import android.view.View;

import internal.UafCommandStatus;
import authenticator.UafAuthenticator;

public final class CancelClickListener implements View.OnClickListener {
    public final TransactionDialogFragment fragment;

    public CancelClickListener(TransactionDialogFragment transactionDialogFragment) {
        this.fragment = transactionDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // The result is sent before anything is dismissed, with a false flag and no payload.
        UafAuthenticator.sendAuthResult(UafCommandStatus.UAF_CMD_STATUS_USER_CANCELLED, Boolean.valueOf(false), null);
        this.fragment.dismiss();
        this.fragment.getActivity().finish();
    }
}
