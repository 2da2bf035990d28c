/*
 * Two-step pattern registration, driven by the activity's pendingMessage. The first draw must be 6
 * to 16 characters long. When the reuse check resource is "Y", it must also differ from the stored
 * previous pattern; it is then held in pendingMessage and the screen asks for confirmation. The
 * second draw must match exactly, after which it is saved in SecureStorage under the user hash and
 * OK is reported.
 */
package tw.com.zenlatec.authsdk.authenticator.pattern;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import authenticator.UafAuthenticator;
import app.patternlock.DisplayMode;
import app.patternlock.PatternCallback;
import internal.UafCommandStatus;

import tw.com.zenlatec.authsdk.AuthSDK;
import tw.com.zenlatec.authsdk.R;
import tw.com.zenlatec.authsdk.storage.SecureStorage;

public final class PatternRegisterCallback extends PatternCallback {

    public final PatternLockActivity activity;

    public PatternRegisterCallback(PatternLockActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void verifyPattern(String message) {
        String rand = message;
        if (activity.pendingMessage.isEmpty()) {
            // The bounds are inclusive: 6 and 16 pass, 5 and 17 fail. A rejected draw leaves
            // pendingMessage empty, so the next draw is again treated as a first entry.
            if (rand.length() < 6 || rand.length() > 16) {
                activity.patternView.setDisplayMode(DisplayMode.Wrong);
                activity.snackbar.setText(R.string.zenlatec_fido_pattern_reg_info_error);
                activity.snackbar.show();
                return;
            }

            try {
                String userName = activity.userNameHash;
                // The preferences file name is built from the user hash, and the previous pattern
                // is read only when that file holds the key.
                boolean hasPreviousPattern = AuthSDK.getCONTEXT()
                        .getSharedPreferences("Auth_SDK_SharedPreferences_" + userName, 0)
                        .contains("CCA_PREV_PATTERN");
                if (hasPreviousPattern) {
                    final String previousPattern = SecureStorage.getSecureValue("CCA_PREV_PATTERN", activity.userNameHash);

                    if (TextUtils.equals("Y", activity.getString(R.string.zenlatec_fido_check_pattern_reused))
                        && TextUtils.equals(rand, previousPattern)
                    ) {
                        //reused
                        activity.patternView.setDisplayMode(DisplayMode.Wrong);
                        activity.snackbar.setText(R.string.zenlatec_fido_pattern_reg_reused_error);
                        activity.snackbar.show();
                        return;
                    }
                }

                // Holding the first draw switches both the next verifyPattern call and the footer
                // button into confirmation mode.
                activity.pendingMessage = rand;
                activity.resultText.setText(R.string.zenlatec_fido_pattern_reg_info_confirm);
                activity.submitButton.setText(R.string.zenlatec_fido_pattern_reg_footer_button_cancel);
                activity.resultText.setTextColor(activity.resultTextColors);
                activity.patternView.clearPattern();
            } catch (Exception e) {
                Log.e("PatternLockActivity", "check pattern Exception:" + e.getClass() + "   message:" + e.getMessage());
                UafAuthenticator.sendAuthResult(UafCommandStatus.UAF_CMD_STATUS_ERR_UNKONW, true, null);
                activity.finish();
            }
        } else {
            // A mismatch keeps pendingMessage, so the user can try the confirmation again or press
            // the footer button to start over.
            if (!rand.equals(activity.pendingMessage)) {
                activity.patternView.setDisplayMode(DisplayMode.Wrong);
                activity.snackbar.setText(R.string.zenlatec_fido_pattern_reg_info_confirm_error);
                activity.snackbar.show();
                return;
            }

            activity.patternView.setDisplayMode(DisplayMode.Correct);
            activity.resultText.setText(R.string.zenlatec_fido_pattern_result_text_success);
            activity.resultText.setTextColor(activity.resultTextColors);
            try {
                // The pattern is saved after the success display is shown; if saving throws, the
                // flow still ends with the unknown-error status.
                SecureStorage.putSecureValue("CCA_PATTERN", activity.userNameHash, rand);
            } catch (Exception e) {
                UafAuthenticator.sendAuthResult(UafCommandStatus.UAF_CMD_STATUS_ERR_UNKONW, true, null);
                activity.finish();
                return;
            }

            activity.patternView.clearPattern();

            UafAuthenticator.sendAuthResult(UafCommandStatus.UAF_CMD_STATUS_OK, true, null);
            activity.finish();
        }
    }

    @Override
    public final void clearFeedback() {
        // As in the auth callback, an open snackbar is hidden and then dismissed before the next
        // draw.
        if (activity.snackbar.isShown()) {
            activity.snackbar.getView().setVisibility(View.INVISIBLE);
            activity.snackbar.dismiss();
        }
    }
}
