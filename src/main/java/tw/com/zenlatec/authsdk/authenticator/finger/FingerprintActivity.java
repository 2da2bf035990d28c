/*
 * Shows the system biometric prompt for one UAF registration or authentication. It reads the user
 * name hash, display name, register flag and optional transaction list from the launching intent.
 * onCreate builds the localized prompt, then either starts authentication at once or, for
 * authentication with a non-empty transaction list, shows a TransactionDialogFragment first.
 * FingerprintAuthCallback receives the outcome and uses registering and dismissAndFinish to report
 * and close. startAuthentication relies on onCreate having set biometricPrompt, promptInfo,
 * registering and userNameHash.
 */
package tw.com.zenlatec.authsdk.authenticator.finger;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.io.IOException;
import java.io.Serializable;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.List;
import java.util.concurrent.Executor;

import authenticator.UafAuthenticator;
import internal.UafCommandStatus;

import authenticator.dialog.TransactionDialogFragment;

import tw.com.zenlatec.authsdk.AuthSDK;
import tw.com.zenlatec.authsdk.R;
import tw.com.zenlatec.authsdk.utils.AuthUtils;
import tw.com.zenlatec.authsdk.utils.KeyStoreUtils;
import tw.com.zenlatec.authsdk.utils.LocaleContextHolder;

/**
 * Runs one biometric prompt for a UAF registration or authentication. Setup failures are reported
 * through UafAuthenticator.instance.sendAuthResult, and then the activity finishes.
 */
public class FingerprintActivity extends FragmentActivity {
    private BiometricPrompt biometricPrompt;
    private BiometricPrompt.PromptInfo promptInfo;
    /**
     * Package-visible so FingerprintAuthCallback can send it with each result; false when the
     * intent has no isRegister extra.
     */
    boolean registering;
    private String userNameHash;
    /**
     * Null unless the transaction dialog was shown, and set back to null after dismissal so later
     * cleanup skips it.
     */
    private TransactionDialogFragment dialogFragment;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        userNameHash = intent.getStringExtra("userNameHashStr");
        String userName = intent.getStringExtra("userNameDisplayStr");
        Bundle txDataBundle = null;
        List txData = null;
        registering = intent.getBooleanExtra("isRegister", false);

        if (!registering) {
            // Transaction data is read only for authentication, so registration never shows the
            // dialog.
            txDataBundle = intent.getBundleExtra("txDataBundle");
            if (txDataBundle != null) {
                txData = (List) txDataBundle.getSerializable("txData");
            }
        }
        try {
            // Prompt callbacks run on the main thread, where dismissing the dialog and finishing
            // the activity can be done directly.
            Executor executor = ContextCompat.getMainExecutor(AuthSDK.getCONTEXT());
            biometricPrompt = new BiometricPrompt(this, executor, new FingerprintAuthCallback(this));

            String message;
            if (registering) {
                // Replaces the %@ placeholder with the display name; a missing userNameDisplayStr
                // extra makes replace throw NullPointerException, which the generic catch reports
                // as ERR_UNKONW.
                message = getString(R.string.zenlatec_fido_touch_id_reg).replace("%@", userName);
            } else {
                message = getString(R.string.zenlatec_fido_touch_id_auth).replace("%@", userName);
            }

            // Authentication passes true and registration false to biometricTierCode, so the two
            // flows can allow different authenticator sets.
            promptInfo = new BiometricPrompt.PromptInfo.Builder()
                    .setTitle(String.format(getString(R.string.zenlatec_fido_bio_title), getString(R.string.app_name)))
                    .setDescription(message)
                    .setNegativeButtonText(getString(R.string.zenlatec_fido_bio_cancel))
                    .setAllowedAuthenticators(AuthUtils.biometricTierCode(!registering))
                    .build();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isRegister", registering);
            // With transaction data, show the details dialog instead of prompting directly
            if (txData != null && !txData.isEmpty()) {
                bundle.putSerializable("txData", (Serializable) txData);
                dialogFragment = new TransactionDialogFragment();
                dialogFragment.setArguments(bundle);
                dialogFragment.setCancelable(false);
                // In this branch onCreate does not start the prompt; it appears only once
                // startAuthentication is called.
                dialogFragment.show(getSupportFragmentManager(), "myFragment");
            } else {
                startAuthentication();
            }
        } catch (InvalidKeyException | UnrecoverableEntryException e) {
            UafAuthenticator.instance.sendAuthResult(UafCommandStatus.UAF_CMD_STATUS_KEY_DISAPPEARED_PERMANENTLY, registering, null);
            if (dialogFragment != null && dialogFragment.isAdded()) {
                dialogFragment.dismiss();
                dialogFragment = null;
            }
            finish();
        } catch (Exception e) {
            Log.e("fingerprintActivity", "e:" + e.getMessage());
            UafAuthenticator.instance.sendAuthResult(UafCommandStatus.UAF_CMD_STATUS_ERR_UNKONW, registering, null);
            if (dialogFragment != null && dialogFragment.isAdded()) {
                dialogFragment.dismiss();
                dialogFragment = null;
            }
            finish();
        }
    }

    /**
     * Throws instead of reporting, so the caller picks the status; called from onCreate, key
     * failures become KEY_DISAPPEARED_PERMANENTLY and others ERR_UNKONW.
     */
    public final void startAuthentication() throws
            IOException,
            InvalidKeyException,
            KeyStoreException,
            NoSuchAlgorithmException,
            UnrecoverableKeyException,
            CertificateException {
        // When only strong biometrics are allowed, bind the prompt to a signature with the registered key
        if (!registering && AuthUtils.biometricTierCode(true) == BiometricManager.Authenticators.BIOMETRIC_STRONG) {
            // The key is looked up under the prefix plus the hash, e.g. hash abc gives alias
            // RegisterHandler_Alias_abc.
            PrivateKey privateKey = KeyStoreUtils.getPrivateKey("RegisterHandler_Alias_" + userNameHash);
            Signature signature = Signature.getInstance("SHA256withECDSA");
            signature.initSign(privateKey);
            // The signature becomes usable only after a successful prompt and comes back through
            // the result's CryptoObject to the callback.
            biometricPrompt.authenticate(
                    promptInfo,
                    new BiometricPrompt.CryptoObject(signature)
            );
        } else {
            biometricPrompt.authenticate(promptInfo);
        }
    }

    /**
     * Static so the callback can close the activity; dismissing only an added dialog and clearing
     * the field keeps repeat calls from dismissing twice.
     */
    static void dismissAndFinish(FingerprintActivity activity) {
        if (activity.dialogFragment != null && activity.dialogFragment.isAdded()) {
            activity.dialogFragment.dismiss();
            activity.dialogFragment = null;
        }
        activity.finish();
    }

    @Override
    protected final void attachBaseContext(Context context) {
        // The stored locale is applied before the base context is attached, so the getString calls
        // in onCreate return text in that locale.
        LocaleContextHolder localeHolder = new LocaleContextHolder(context).applyStoredLocale();
        super.attachBaseContext(localeHolder.createLocalizedContext());
    }
}
