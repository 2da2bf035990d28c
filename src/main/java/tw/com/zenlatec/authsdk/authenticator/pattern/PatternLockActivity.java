/*
 * Shows a pattern-lock screen for registering a user's pattern, using the stored locale.
 * attachBaseContext rebuilds the context with that locale and, unless a string resource flag
 * enables dynamic type, pins the font scale to 1.0. onCreate binds the views, reads the user name
 * hash and display name from the launching intent, sets the title, and hands this activity to a
 * submit-button listener and a pattern callback. Pressing back reports a user-cancelled status to
 * UafAuthenticator, then finishes.
 */
package tw.com.zenlatec.authsdk.authenticator.pattern;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

import app.patternlock.RelativeLayoutAdjuster;

import internal.UafCommandStatus;

import authenticator.UafAuthenticator;

import tw.com.zenlatec.authsdk.R;
import tw.com.zenlatec.authsdk.utils.AuthUtils;
import tw.com.zenlatec.authsdk.utils.LocaleContextHolder;

public class PatternLockActivity extends Activity {

    String pendingMessage = "";
    /**
     * Set in onCreate from the "userNameHashStr" extra; null if the intent lacks it.
     */
    String userNameHash;
    private TextView titleText;
    MaterialLockView patternView;
    Snackbar snackbar;
    TextView resultText;
    /**
     * The result text's colors as inflated, read before any listener is attached.
     */
    ColorStateList resultTextColors;
    Button submitButton;

    @Override
    protected final void attachBaseContext(Context context) {
        LocaleContextHolder contextHolder = new LocaleContextHolder(context).applyStoredLocale();

        // Only the exact value "Y" enables dynamic type; any other value, including empty, leaves
        // the scale fixed. It is read from the localized context.
        boolean isDynamicFontSize = TextUtils.equals(
                contextHolder.context.getString(R.string.zenlatec_fido_pattern_support_dynamic_type), "Y");

        // Ignore the system font scale unless dynamic type is enabled
        if (!isDynamicFontSize) {
            contextHolder.configuration.fontScale = 1.0f;
        }

        // Built after the font scale change so that the new context carries it.
        Context localizedContext = contextHolder.createLocalizedContext();
        super.attachBaseContext(localizedContext);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The cancellation is reported on every back press.
        UafAuthenticator.sendAuthResult(
                UafCommandStatus.UAF_CMD_STATUS_USER_CANCELLED, Boolean.TRUE, null);
        finish();
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.authsdk_patternlock_view);
        // Init pattern view
        patternView = (MaterialLockView) findViewById(R.id.pattern);
        resultText = (TextView) findViewById(R.id.patternResult);
        resultTextColors = resultText.getTextColors();
        submitButton = (Button) findViewById(R.id.submitButton);

        RelativeLayout rootView = (RelativeLayout) findViewById(R.id.root_view);
        titleText = (TextView) findViewById(R.id.patternTitle);

        snackbar = AuthUtils.createSnackbar(rootView, getString(R.string.zenlatec_fido_pattern_reg_error_snackbar_action_title), getColor(R.color.zenlatec_fido_pattern_reg_error_text), getColor(R.color.zenlatec_fido_pattern_reg_error_snackbar_action_title), getColor(R.color.zenlatec_fido_pattern_reg_error_snackbar_background), patternView);


        Intent intent = getIntent();
        userNameHash = intent.getStringExtra("userNameHashStr");
        String userNameDisplay = intent.getStringExtra("userNameDisplayStr");
        // Every "%@" is replaced with the display name; the extra must be present, because
        // String.replace rejects a null replacement.
        titleText.setText(getString(R.string.zenlatec_fido_pattern_reg_title).replace("%@", userNameDisplay));

        // The adjuster runs on each global layout pass of the root view.
        rootView.getViewTreeObserver()
            .addOnGlobalLayoutListener(new RelativeLayoutAdjuster(rootView));

        submitButton.setOnClickListener(new PatternRegisterButtonListener(this));
        patternView.setOnPatternListener(new PatternRegisterCallback(this));
    }
}
