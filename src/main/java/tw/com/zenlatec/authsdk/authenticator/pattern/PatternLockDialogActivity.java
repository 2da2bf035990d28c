/*
 * Entry point for pattern authentication. It gathers the user extras and transaction data, parses
 * the lockout policy from a string resource, requires a synced clock, and refuses entry while a
 * temporary lock is still running. If none of these steps ends it, the user data, policy and
 * hasTxData go into one Bundle. That Bundle goes to a TxDialogFragment when transaction data
 * exists; otherwise it goes to the full-screen PatternLockAuthActivity or a
 * PatternLockDialogFragment, chosen by the view-style resource. Each early exit sends its own
 * status through UafAuthenticator.sendAuthResult and finishes.
 */
package tw.com.zenlatec.authsdk.authenticator.pattern;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import dao.AuthenticatorDao;
import authenticator.UafAuthenticator;
import lockpolicy.PatternLockPolicyEntity;
import app.patternlock.PatternLockDialogFragment;
import app.patternlock.PolicyParser;
import app.patternlock.TxDialogFragment;
import authenticator.storage.AuthenticatorStorage;
import internal.UafCommandStatus;

import tw.com.zenlatec.authsdk.AuthSDK;
import tw.com.zenlatec.authsdk.R;
import tw.com.zenlatec.authsdk.exception.InvalidNtpServerResponseException;
import tw.com.zenlatec.authsdk.exception.NoAllowPolicyException;
import tw.com.zenlatec.authsdk.utils.ClockProvider;
import tw.com.zenlatec.authsdk.utils.LocaleContextHolder;
import tw.com.zenlatec.authsdk.utils.TimeSource;

public class PatternLockDialogActivity extends androidx.fragment.app.FragmentActivity {

    @Override
    protected final void attachBaseContext(final Context newBase) {
        LocaleContextHolder holder = new LocaleContextHolder(newBase).applyStoredLocale();
        // Font scaling is only honoured when dynamic type support is enabled
        if (!TextUtils.equals(holder.context.getString(R.string.zenlatec_fido_pattern_support_dynamic_type), "Y")) {
            holder.configuration.fontScale = 1.0F;
        }
        super.attachBaseContext(holder.createLocalizedContext());
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Back reports user-cancelled whether or not transaction data was passed.
        UafAuthenticator.sendAuthResult(UafCommandStatus.UAF_CMD_STATUS_USER_CANCELLED, false, null);
        this.finish();
    }

    @Override
    protected final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();

        // Stays null when there is no txDataBundle, and the non-transaction path is then taken.
        List txDataList = null;
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("txDataBundle");
            if (bundle != null) {
                txDataList = (List) bundle.getSerializable("txData");
            }
        }

        final Bundle bundle = new Bundle();
        String userName = intent.getStringExtra("userName");
        bundle.putString("userName", userName);
        bundle.putString("userNameHashStr", intent.getStringExtra("userNameHashStr"));
        bundle.putString("userNameDisplayStr", intent.getStringExtra("userNameDisplayStr"));

        ArrayList<PatternLockPolicyEntity> lockoutPolicy;
        try {
            // A NoAllowPolicyException from the parser ends the flow with the invalid-policy
            // status.
            lockoutPolicy = PolicyParser.parsePolicy(this.getString(R.string.zenlatec_fido_pattern_lockout_policy));
        } catch (NoAllowPolicyException e) {
            Log.e("PatternLockDialog", e.getMessage());
            UafAuthenticator.sendAuthResult(UafCommandStatus.UAF_CMD_STATUS_PATTERN_LOCK_INVALID_POLICY, false, null);
            this.finish();
            return;
        }

        AuthenticatorStorage authenticatorStorage = new AuthenticatorDao(AuthSDK.getCONTEXT())
                .findRecordByUser(userName);

        Date currentDate;
        try {
            // A missing or unsynced clock is turned into an exception, so it shares the NTP
            // failure status with any error from getDate.
            TimeSource timeSource = ClockProvider.clock;
            if (timeSource == null || !timeSource.isSynced()) {
                throw new InvalidNtpServerResponseException("Init not ready");
            }
            currentDate = ClockProvider.clock.getDate();
        } catch (Exception e) {
            UafAuthenticator.sendAuthResult(UafCommandStatus.UAF_CMD_STATUS_PATTERN_LOCK_FAILED_TO_SYNC_NTP, false, null);
            this.finish();
            return;
        }

        long remainingSec = 0;
        boolean needLockout = false;
        Date authDate = authenticatorStorage.authDate;

        // The band lookup uses errorCount minus one, so a stored count of 0 gives -1 and skips the
        // lockout check. Example: errorCount 4 gives 3; a temp_lock band [3,5) with lockSeconds
        // 60, reached 20 s after authDate, gives 20000 < 60000, so the lock holds with 60 - 20 =
        // 40 s remaining.
        int authAttemptCount = authenticatorStorage.errorCount - 1;
        if (authAttemptCount >= 0) {
            for (PatternLockPolicyEntity policy : lockoutPolicy) {
                // Only the first matching band is examined. A band whose action is not temp_lock,
                // or whose lock time has passed, lets entry go on.
                if (authAttemptCount >= policy.start && (-1 == policy.end || authAttemptCount < policy.end)) {
                    if (TextUtils.equals("temp_lock", policy.action)) {
                        if (currentDate.getTime() - authDate.getTime() < policy.lockSeconds * 1000L) {
                            needLockout = true;
                            // Elapsed milliseconds are cut to whole seconds, so after 20.7 s the
                            // remaining time still reads 40, rounding up by less than a second.
                            remainingSec = (policy.lockSeconds - ((currentDate.getTime() - authDate.getTime()) / 1000));
                        }
                    }
                    break;
                }
            }
        }

        if (needLockout) {
            // The remaining seconds are written into the shared status constant's message before
            // it is sent.
            UafCommandStatus.UAF_CMD_STATUS_USER_PATTERN_LOCK_TEMP_LOCKOUT.message = String.format("User pattern lock have been locked, please try again in (%d) s.", remainingSec);
            UafAuthenticator.sendAuthResult(UafCommandStatus.UAF_CMD_STATUS_USER_PATTERN_LOCK_TEMP_LOCKOUT, false, null);
            this.finish();
            return;
        }

        bundle.putSerializable("PATTERN_LOCKOUT_POLICY", lockoutPolicy);

        // With transaction data the bundle goes to TxDialogFragment with hasTxData true, and this
        // activity stays open as its host.
        if (txDataList != null && !txDataList.isEmpty()) {
            bundle.putSerializable("txData", (Serializable) txDataList);
            bundle.putBoolean("hasTxData", true);
            final TxDialogFragment txDialogFragment = new TxDialogFragment();
            txDialogFragment.setCancelable(false);
            txDialogFragment.activity = this;
            txDialogFragment.setArguments(bundle);
            txDialogFragment.show(getSupportFragmentManager(), "myFragment");
            return;
        }

        bundle.putBoolean("hasTxData", false);
        // The full-screen style passes the bundle to PatternLockAuthActivity as extras and closes
        // this activity; any other value shows the dialog fragment over it.
        if (TextUtils.equals("full-screen", this.getString(R.string.zenlatec_fido_pattern_lock_view_style))) {
            Intent goIntent = new Intent(PatternLockDialogActivity.this, PatternLockAuthActivity.class);
            goIntent.putExtras(bundle);
            startActivity(goIntent);
            this.finish();
        } else {
            final PatternLockDialogFragment patternLockDialogFragment = new PatternLockDialogFragment();
            patternLockDialogFragment.setCancelable(false);
            patternLockDialogFragment.activity = this;
            patternLockDialogFragment.setArguments(bundle);
            patternLockDialogFragment.show(getSupportFragmentManager(), "myFragment");
        }
    }
}
