/*
 * Sets up the full-screen pattern check. It reads the user and policy extras, builds the snackbar
 * and cancel button, loads the stored error counts and attaches a PatternAuthCallback that does
 * the comparison. The package-private fields are the state shared with PatternAuthCallback,
 * PatternAuthCancelListener and PatternAuthFailureRunnable, which read and change them directly.
 * The screen closes through finishWithResult, onBackPressed or the cancel listener, and of these
 * only finishWithResult sets RESULT_OK.
 */
package tw.com.zenlatec.authsdk.authenticator.pattern;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import dao.AuthenticatorDao;
import authenticator.UafAuthenticator;
import lockpolicy.PatternLockPolicyEntity;
import app.patternlock.RelativeLayoutAdjusterAlt;
import authenticator.storage.AuthenticatorStorage;
import internal.UafCommandStatus;

import tw.com.zenlatec.authsdk.AuthSDK;
import tw.com.zenlatec.authsdk.R;
import tw.com.zenlatec.authsdk.utils.AuthUtils;
import tw.com.zenlatec.authsdk.utils.LocaleContextHolder;

/**
 * Full-screen pattern check, started by PatternLockDialogActivity with the user extras, the parsed
 * lockout policy and hasTxData. Every outcome is reported through UafAuthenticator.sendAuthResult.
 */
public class PatternLockAuthActivity extends AppCompatActivity {

    /**
     * Key for the database record lookup and for the failure-count update.
     */
    String userName;
    /**
     * Owner key used when reading the stored pattern from SecureStorage.
     */
    String userNameHash;
    /**
     * Failures in the current round. It starts at 0, or at the saved count when accumulation is
     * on, and is reset to 0 on success.
     */
    int attemptCount = 0;
    /**
     * Ordered bands from PolicyParser; order matters because the callback uses the first band that
     * matches.
     */
    List<PatternLockPolicyEntity> lockoutPolicy;
    /**
     * True when started for a transaction; then cancelling sends no status from this screen.
     */
    boolean hasTxData;
    /**
     * One snackbar reused for every error message; it is created in onCreate before the callback
     * is attached.
     */
    Snackbar snackbar;

    /**
     * RESULT_OK is set only in the transaction flow. Without tx data the result is reported only
     * through UafAuthenticator.sendAuthResult.
     */
    static void finishWithResult(PatternLockAuthActivity activity) {
        if (activity.hasTxData) {
            activity.setResult(RESULT_OK);
        }
        activity.finish();
    }

    @Override
    protected final void attachBaseContext(final Context newBase) {
        // The stored locale is applied before super, so resources read later in this activity use
        // it.
        LocaleContextHolder holder = new LocaleContextHolder(newBase).applyStoredLocale();
        // Font scaling is only honoured when dynamic type support is enabled
        if (!TextUtils.equals(holder.context.getString(R.string.zenlatec_fido_pattern_support_dynamic_type), "Y")) {
            holder.configuration.fontScale = 1.0F;
        }
        super.attachBaseContext(holder.createLocalizedContext());
    }

    @Override
    public final void onBackPressed() {
        // Same rule as the cancel button: user-cancelled is sent only outside the transaction
        // flow.
        super.onBackPressed();
        if (!hasTxData) {
            UafAuthenticator.sendAuthResult(UafCommandStatus.UAF_CMD_STATUS_USER_CANCELLED, false, null);
        }
        this.finish();
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.authsdk_patternlock_view_auth);

        Intent intent = getIntent();
        userName = intent.getStringExtra("userName");
        userNameHash = intent.getStringExtra("userNameHashStr");
        String userNameDisplay = intent.getStringExtra("userNameDisplayStr");
        hasTxData = intent.getBooleanExtra("hasTxData", false);
        // Unchecked cast; the extra is the ArrayList that PatternLockDialogActivity puts in its
        // bundle.
        lockoutPolicy = (List) intent.getSerializableExtra("PATTERN_LOCKOUT_POLICY");

        MaterialLockView materialLockView = findViewById(R.id.pattern);
        TextView footerText = findViewById(R.id.patternResult);
        int resultTextColor = ContextCompat.getColor(getBaseContext(),
                R.color.zenlatec_fido_pattern_auth_error_text);
        Button submitButton = findViewById(R.id.submitButton);
        TextView titleTextView = findViewById(R.id.patternTitle);
        // The title template marks the display name's place with the %@ placeholder.
        titleTextView.setText(getString(R.string.zenlatec_fido_pattern_auth_title).replace("%@", userNameDisplay));
        submitButton.setText(R.string.zenlatec_fido_pattern_auth_footer_button_cancel);

        RelativeLayout layout = findViewById(R.id.root_view);

        snackbar = AuthUtils.createSnackbar(layout, getString(R.string.zenlatec_fido_pattern_auth_error_snackbar_action_title),
                getColor(R.color.zenlatec_fido_pattern_auth_error_text),
                getColor(R.color.zenlatec_fido_pattern_auth_error_snackbar_action_title),
                getColor(R.color.zenlatec_fido_pattern_auth_error_snackbar_background),
                materialLockView
        );

        ViewTreeObserver vto = layout.getViewTreeObserver();
        RelativeLayoutAdjusterAlt adjuster = new RelativeLayoutAdjusterAlt(layout);
        vto.addOnGlobalLayoutListener(adjuster);

        submitButton.setOnClickListener(new PatternAuthCancelListener(this));

        AuthenticatorStorage authenticatorStorage = new AuthenticatorDao(AuthSDK.getCONTEXT())
                .findRecordByUser(userName);
        // errorCount becomes the callback's roundAttempts and stays fixed for the life of this
        // screen.
        int currentAttemptCount = authenticatorStorage.errorCount;
        // With the accumulate flag set to "Y", failures from an earlier screen count toward this
        // round; otherwise each screen starts at 0.
        if (TextUtils.equals("Y", AuthSDK.getCONTEXT().getString(R.string.zenlatec_fido_pattern_lock_error_attempt_accumulate))) {
            attemptCount = authenticatorStorage.attemptFailureCount;
        }

        materialLockView.setOnPatternListener(
                new PatternAuthCallback(this, currentAttemptCount, materialLockView, submitButton, footerText)
        );
    }
}
