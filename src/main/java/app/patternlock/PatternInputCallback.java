/*
 * Checks an entered pattern against the stored secret and drives the dialog's response, reading
 * and writing fields owned by PatternLockDialogFragment. A match resets the failure count and ends
 * with success; a miss increments the count, optionally saves it, then finds the lockout policy
 * for the attempt index. Below that policy's per-round limit it shows a warning and allows a
 * retry; at the limit it disables input, shows the lockout message and ends two seconds later.
 */
package app.patternlock;

import android.content.ContentValues;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.status.StatusWrapper;
import lockpolicy.PatternLockPolicyEntity;
import lockstatus.LockStatusBuilder;
import tw.com.zenlatec.authsdk.AuthSDK;
import tw.com.zenlatec.authsdk.R;
import tw.com.zenlatec.authsdk.storage.SecureStorage;
import tw.com.zenlatec.authsdk.utils.AuthDatabaseHelper;
import authenticator.UafAuthenticator;
import internal.UafCommandStatus;

public final class PatternInputCallback extends PatternCallback {
    public final int attemptIndex;
    public final PatternLockDialogFragment dialog;

    public PatternInputCallback(final PatternLockDialogFragment dialog, final int attemptIndex) {
        this.dialog = dialog; this.attemptIndex = attemptIndex;
    }

    @Override
    public void verifyPattern(final String patternStr) {
        final String value;
        // Any failure reading the stored pattern ends authentication with the unknown-error status
        // rather than counting as a wrong attempt.
        try {
            value = SecureStorage.getSecureValue("CCA_PATTERN", dialog.userNameHash);
        } catch (Exception e) {
            UafAuthenticator.sendAuthResult(UafCommandStatus.UAF_CMD_STATUS_ERR_UNKONW, false, null);
            PatternLockDialogFragment.finishAuth(dialog);
            return;
        }
        if (patternStr.equals(value)) {
            dialog.failCount = 0;
            UafAuthenticator.sendAuthResult(UafCommandStatus.UAF_CMD_STATUS_OK, false, null);
            PatternLockDialogFragment.finishAuth(dialog);
            return;
        }

        dialog.failCount++;
        // When the accumulate flag resource is "Y", the round's failure count is saved for this
        // user, and onCreateView reloads it next time.
        if (TextUtils.equals("Y", AuthSDK.getCONTEXT().getString(R.string.zenlatec_fido_pattern_lock_error_attempt_accumulate))) {
            final SQLiteOpenHelper sqLiteOpenHelper = AuthDatabaseHelper.getInstance(AuthSDK.getCONTEXT());
            final String userName = dialog.userName;
            final int attemptFailureCount = dialog.failCount;
            final ContentValues values = new ContentValues();
            values.put("attemptFailureCountPerRound", attemptFailureCount);
            final String[] args = {userName};
            sqLiteOpenHelper.getWritableDatabase().update("AuthenticatorStorage", values, "username = ? ", args);
        }

        // Find the policy whose range contains the current attempt index.
        PatternLockPolicyEntity current = null;
        // Entries are scanned in order: one is skipped when the index is positive and below its
        // start, and chosen when it is open-ended (end -1) or the index is below its end. Example:
        // index 3 with entries start 0 end 3 and start 3 end -1 fails 3 < 3 on the first, then
        // picks the second.
        for (PatternLockPolicyEntity entity : dialog.lockoutPolicy) {
            if (attemptIndex > 0 && attemptIndex < entity.start) {
                continue;
            }
            if (entity.end == -1 || attemptIndex < entity.end) {
                current = entity;
                break;
            }
        }
        // No matching entry ends authentication with the unknown-error status.
        if (current == null) {
            Log.e("PatternLockFragment", "cannot found current PatternLockPolicy");
            UafAuthenticator.sendAuthResult(UafCommandStatus.UAF_CMD_STATUS_ERR_UNKONW, false, null);
            PatternLockDialogFragment.finishAuth(dialog);
        } else if (dialog.failCount < current.timesPerRound) {
            // Still under this round's limit: mark the pattern wrong and keep input enabled for
            // another try.
            dialog.patternView.setDisplayMode(DisplayMode.Wrong);
            // 未達鎖定, 警告訊息顯示
            dialog.snackbar.setText(LockStatusBuilder.formatFailureMessage(dialog.activity, dialog.lockoutPolicy, attemptIndex, dialog.failCount));
            dialog.snackbar.show();
        } else {
            final StatusWrapper result = LockStatusBuilder.buildResult(
                    dialog.activity, dialog.userName, attemptIndex, dialog.failCount, dialog.lockoutPolicy, current);

            // Limit reached: cancel and pattern input are disabled so no further input arrives
            // before the delayed finish.
            dialog.cancelButton.setEnabled(false);
            dialog.patternView.setEnabled(false);
            dialog.patternView.setDisplayMode(DisplayMode.Wrong);
            // An empty action text with no listener hides the snackbar's action button, leaving
            // only the lockout message.
            dialog.snackbar.setAction("", null);
            dialog.snackbar.setText(result.message);
            dialog.snackbar.show();
            // The message stays on screen for 2000 ms before FinishRunnable sends the status
            // chosen by LockStatusBuilder and closes everything.
            dialog.resultView.postDelayed(new FinishRunnable(this, result.status), 2000);
        }
    }

    @Override
    public void clearFeedback() {
        // Hiding the view before dismiss makes the snackbar vanish at once instead of during its
        // dismiss animation.
        if (dialog.snackbar.isShown()) {
            dialog.snackbar.getView().setVisibility(View.INVISIBLE);
            dialog.snackbar.dismiss();
        }
    }
}
