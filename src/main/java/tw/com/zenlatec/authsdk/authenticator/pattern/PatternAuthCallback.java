/*
 * Checks a drawn pattern against the one kept in SecureStorage for the user hash and drives the
 * auth screen's response. A match resets the activity's attemptCount, reports OK and finishes. A
 * mismatch raises attemptCount, which is also saved to the database when the accumulate flag is
 * on. It then picks the lockout policy band for the stored round error count and either shows a
 * retry message or disables input and schedules PatternAuthFailureRunnable. The callback reads and
 * writes the owning PatternLockAuthActivity's fields directly, so onCreate must fill userName,
 * userNameHash, lockoutPolicy and snackbar before any pattern arrives.
 */
package tw.com.zenlatec.authsdk.authenticator.pattern;

import android.content.ContentValues;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import authenticator.UafAuthenticator;
import lockpolicy.PatternLockPolicyEntity;
import lockstatus.LockStatusBuilder;
import app.patternlock.DisplayMode;
import app.patternlock.PatternCallback;
import app.status.StatusWrapper;
import internal.UafCommandStatus;

import tw.com.zenlatec.authsdk.AuthSDK;
import tw.com.zenlatec.authsdk.R;
import tw.com.zenlatec.authsdk.storage.SecureStorage;
import tw.com.zenlatec.authsdk.utils.AuthDatabaseHelper;

public final class PatternAuthCallback extends PatternCallback {

    public final PatternLockAuthActivity activity;
    /**
     * The user record's stored errorCount, passed in by PatternLockAuthActivity.onCreate; it
     * selects the policy band and is not changed here.
     */
    public final int roundAttempts;
    public final MaterialLockView lockView;
    public final Button submitButton;
    /**
     * Used only as the handler that posts the delayed failure report; its text is not touched
     * here.
     */
    public final TextView resultView;

    public PatternAuthCallback(final PatternLockAuthActivity activity, final int roundAttempts,
                               final MaterialLockView lockView, final Button submitButton, final TextView resultView) {
        super();

        this.activity = activity;
        this.roundAttempts = roundAttempts;
        this.lockView = lockView;
        this.submitButton = submitButton;
        this.resultView = resultView;
    }

    @Override
    public final void verifyPattern(String inputPattern) {
        String realPattern = "";
        // Any exception while reading the stored pattern ends the flow with the unknown-error
        // status instead of going on to compare.
        try {
            realPattern = SecureStorage.getSecureValue("CCA_PATTERN", activity.userNameHash);
        } catch (Exception e) {
            UafAuthenticator.sendAuthResult(UafCommandStatus.UAF_CMD_STATUS_ERR_UNKONW, false, null);
            PatternLockAuthActivity.finishWithResult(activity);
            return;
        }

        if (!inputPattern.equals(realPattern)) {
            activity.attemptCount += 1;
            // When the accumulate flag resource is "Y", the new count is written to the user's row
            // so a later screen can resume from it; onCreate reloads attemptFailureCount under the
            // same flag.
            if (TextUtils.equals("Y", AuthSDK.getCONTEXT().getString(R.string.zenlatec_fido_pattern_lock_error_attempt_accumulate))) {
                SQLiteOpenHelper helper = AuthDatabaseHelper.getInstance(AuthSDK.getCONTEXT());
                ContentValues values = new ContentValues();
                values.put("attemptFailureCountPerRound", Integer.valueOf(activity.attemptCount));
                helper.getWritableDatabase().update("AuthenticatorStorage", values, "username = ? ",
                        new String[]{activity.userName});
            }

            PatternLockPolicyEntity currLockoutPolicy = null;
            // The first policy whose band fits roundAttempts wins. End is exclusive and -1 means
            // open-ended, and a roundAttempts of 0 or less passes the start test for any band.
            // Example: with bands [0,3) and [3,-1) and roundAttempts 3, the first fails because 3
            // < 3 is false, and the second matches since 3 >= 3.
            for (PatternLockPolicyEntity policy : activity.lockoutPolicy) {
                if ((-1 == policy.end || roundAttempts < policy.end) &&
                        (0 >= roundAttempts || roundAttempts >= policy.start)) {
                    currLockoutPolicy = policy;
                    break;
                }
            }

            // When no band matches, the flow ends with the unknown-error status.
            if (null == currLockoutPolicy) {
                Log.e("PatternLockAuthActivity", "cannot found current PatternLockPolicy");
                UafAuthenticator.sendAuthResult(UafCommandStatus.UAF_CMD_STATUS_ERR_UNKONW, false, null);
                PatternLockAuthActivity.finishWithResult(activity);
                return;
            }

            // Below timesPerRound the user may retry: the view turns red and the snackbar shows
            // the message built from the policy, round and attempt count. Example: timesPerRound 5
            // with attemptCount 3 keeps the screen open.
            if (activity.attemptCount < currLockoutPolicy.timesPerRound) {
                lockView.setDisplayMode(DisplayMode.Wrong);
                activity.snackbar.setText(LockStatusBuilder.formatFailureMessage(activity,
                        activity.lockoutPolicy,
                        roundAttempts,
                        activity.attemptCount));
                activity.snackbar.show();
            } else {
                // The limit is reached, so buildResult supplies the final message and status. Both
                // inputs are disabled so that no further pattern can arrive before the delayed
                // report.
                StatusWrapper result = LockStatusBuilder.buildResult(activity,
                        activity.userName, roundAttempts, activity.attemptCount,
                        activity.lockoutPolicy, currLockoutPolicy);
                submitButton.setEnabled(false);
                lockView.setEnabled(false);
                lockView.setDisplayMode(DisplayMode.Wrong);

                // Clearing the action leaves the snackbar as plain text for the final message.
                activity.snackbar.setAction("", null);
                activity.snackbar.setText(result.message);
                activity.snackbar.show();
                final UafCommandStatus status = result.status;
                // The 2000 ms delay keeps the failure message on screen before
                // PatternAuthFailureRunnable sends the status and finishes the activity.
                resultView.postDelayed(
                        new PatternAuthFailureRunnable(this, status),
                        2000
                );
            }
        } else {
            // verify success
            activity.attemptCount = 0;
            // finishWithResult also sets RESULT_OK when the screen serves a transaction.
            UafAuthenticator.sendAuthResult(UafCommandStatus.UAF_CMD_STATUS_OK, false, null);
            PatternLockAuthActivity.finishWithResult(activity);
        }
    }

    @Override
    public final void clearFeedback() {
        // Making the view invisible first removes it from sight at once, then dismiss closes it;
        // nothing happens when no snackbar is shown.
        if (activity.snackbar.isShown()) {
            activity.snackbar.getView().setVisibility(View.INVISIBLE);
            activity.snackbar.dismiss();
        }
    }
}
