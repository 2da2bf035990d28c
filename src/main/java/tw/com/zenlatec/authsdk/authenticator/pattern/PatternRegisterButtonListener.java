/*
 * Footer button for pattern registration; its role depends on the activity's pendingMessage. Once
 * a first pattern is held, it restarts entry: it resets the button and info text, clears
 * pendingMessage and erases the drawn pattern. With no pattern held, it cancels registration,
 * reporting user-cancelled and finishing.
 */
package tw.com.zenlatec.authsdk.authenticator.pattern;

import android.view.View;
import android.widget.Button;

import authenticator.UafAuthenticator;
import internal.UafCommandStatus;

import tw.com.zenlatec.authsdk.R;

public final class PatternRegisterButtonListener implements View.OnClickListener {

    public final PatternLockActivity activity;

    public PatternRegisterButtonListener(PatternLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final Button b = (Button) view;
        final String enrollActionButtonStr = b.getText().toString();

        if (!activity.pendingMessage.isEmpty()) {
            b.setText(R.string.zenlatec_fido_pattern_reg_footer_button_next);
            activity.resultText.setText(R.string.zenlatec_fido_pattern_reg_info);
            activity.resultText.setTextColor(activity.resultTextColors);
            activity.pendingMessage = "";
            activity.patternView.clearPattern();
        } else {
            UafAuthenticator.sendAuthResult(UafCommandStatus.UAF_CMD_STATUS_USER_CANCELLED, true, null);
            activity.finish();
        }
    }
}
