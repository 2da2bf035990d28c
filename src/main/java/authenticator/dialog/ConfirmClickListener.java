/*
 * Handles the dialog's confirm button by asking the host activity, which must be a
 * FingerprintActivity, to start authentication. On success both the dialog and activity stay open
 * for that flow. On failure it reports a status through UafAuthenticator and closes the dialog and
 * the activity.
 */
package authenticator.dialog;

import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.util.Log;
import android.view.View;

import internal.UafCommandStatus;
import authenticator.UafAuthenticator;
import tw.com.zenlatec.authsdk.authenticator.finger.FingerprintActivity;

public final class ConfirmClickListener implements View.OnClickListener {
    public final TransactionDialogFragment fragment;

    public ConfirmClickListener(TransactionDialogFragment transactionDialogFragment) {
        this.fragment = transactionDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        try {
            ((FingerprintActivity) this.fragment.getActivity()).startAuthentication();
            return;
        } catch (KeyPermanentlyInvalidatedException unused) {
            // A permanently invalidated key is reported with the isRegister flag taken from the
            // dialog arguments, whereas any other exception below always passes false.
            UafAuthenticator.sendAuthResult(UafCommandStatus.UAF_CMD_STATUS_KEY_DISAPPEARED_PERMANENTLY, Boolean.valueOf(this.fragment.arguments.getBoolean("isRegister")), null);
            this.fragment.dismiss();
            this.fragment.getActivity().finish();
        } catch (Exception e) {
            Log.e("BioDialogTxFragment", "e:" + e.getMessage());
            UafAuthenticator.sendAuthResult(UafCommandStatus.UAF_CMD_STATUS_ERR_UNKONW, Boolean.valueOf(false), null);
            this.fragment.dismiss();
            this.fragment.getActivity().finish();
        }
    }
}
