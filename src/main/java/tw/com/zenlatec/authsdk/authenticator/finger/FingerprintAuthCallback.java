/*
 * Turns each BiometricPrompt outcome for a FingerprintActivity into one UAF status and sends it
 * with the activity's registering flag. It then dismisses any transaction dialog and finishes the
 * activity, so both the error and the success path end the flow.
 */
package tw.com.zenlatec.authsdk.authenticator.finger;

import android.util.Log;

import androidx.biometric.BiometricPrompt;

import java.util.Objects;

import authenticator.UafAuthenticator;
import internal.UafCommandStatus;

public final class FingerprintAuthCallback extends BiometricPrompt.AuthenticationCallback {
    /**
     * Held to read registering and to close the activity once a result is sent.
     */
    public final FingerprintActivity activity;

    public FingerprintAuthCallback(FingerprintActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        super.onAuthenticationError(errorCode, errString);
        Objects.toString(errString);
        UafCommandStatus status;
        // The system cancel and the negative button both map to USER_CANCELLED; permanent lockout
        // becomes USER_LOCKOUT and timed lockout USER_BIOMETRY_TEMP_LOCKOUT.
        switch (errorCode) {
            case BiometricPrompt.ERROR_USER_CANCELED:
            case BiometricPrompt.ERROR_NEGATIVE_BUTTON:
                status = UafCommandStatus.UAF_CMD_STATUS_USER_CANCELLED;
                break;
            case BiometricPrompt.ERROR_TIMEOUT:
                status = UafCommandStatus.UAF_CMD_STATUS_TIMEOUT;
                break;
            case BiometricPrompt.ERROR_LOCKOUT_PERMANENT:
                status = UafCommandStatus.UAF_CMD_STATUS_USER_LOCKOUT;
                break;
            case BiometricPrompt.ERROR_LOCKOUT:
                status = UafCommandStatus.UAF_CMD_STATUS_USER_BIOMETRY_TEMP_LOCKOUT;
                break;
            default:
                // Any other code, such as hardware unavailable, is logged and reported as
                // ERR_UNKONW.
                Log.e("fingerprintActivity", "unexpected errorCode : " + errorCode + ", errString : " + errString);
                status = UafCommandStatus.UAF_CMD_STATUS_ERR_UNKONW;
                break;
        }

        UafAuthenticator.instance.sendAuthResult(status, activity.registering, null);
        FingerprintActivity.dismissAndFinish(activity);
    }

    /**
     * A rejected finger reaches neither this method nor onAuthenticationError, because
     * onAuthenticationFailed is not overridden and the prompt stays open.
     */
    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);

        // Passes the crypto object on so the caller can use the signature the prompt unlocked; it
        // is null when the prompt was started without one.
        UafAuthenticator.instance.sendAuthResult(
                UafCommandStatus.UAF_CMD_STATUS_OK,
                activity.registering,
                result.getCryptoObject()
        );
        FingerprintActivity.dismissAndFinish(activity);
    }
}
