/*
 * Turns a failed pattern unlock into user-facing text and a status, using an ordered list of lock
 * stages. errorCount picks the stage that applies, which is one where start <= errorCount < end
 * (end -1 is unbounded) or any stage when errorCount <= 0, and attemptFailureCount counts failures
 * inside the current round. formatFailureMessage and buildResult both fill ${...} placeholders in
 * string resources and call countAttemptsLeft and countAccumulatedFailures for the numbers.
 * buildResult also saves the user's record, raising errorCount and clearing attemptFailureCount,
 * before it builds the message.
 */
package lockstatus;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lockpolicy.PatternLockPolicyEntity;

import dao.AuthenticatorDao;
import authenticator.storage.AuthenticatorStorage;
import app.status.StatusWrapper;
import internal.UafCommandStatus;

import tw.com.zenlatec.authsdk.AuthSDK;
import tw.com.zenlatec.authsdk.R;
import tw.com.zenlatec.authsdk.constants.AuthSDKStatusCode;
import tw.com.zenlatec.authsdk.exception.InvalidNtpServerResponseException;
import tw.com.zenlatec.authsdk.utils.ClockProvider;

public abstract class LockStatusBuilder {

    /**
     * Placeholders are replaced independently, so a template may use any subset of them and absent
     * ones are skipped.
     */
    public static String formatFailureMessage(Context context,
                                              List<PatternLockPolicyEntity> policys,
                                              int errorCount,
                                              int attemptFailureCount) {
        // 取得 Config 是否要累計
        boolean accumulate = TextUtils.equals(AuthSDK.getCONTEXT().getString(R.string.zenlatec_fido_pattern_lock_error_attempt_accumulate), "Y");
        String message = context.getString(R.string.zenlatec_fido_pattern_auth_info_error);
        // The accumulate flag is read through the SDK's own context rather than the one passed in;
        // when it is off, this placeholder shows only attemptFailureCount.
        if(message.contains("${accumulatedAttemptFailureCount}"))
            message = message.replace("${accumulatedAttemptFailureCount}", String.valueOf(accumulate ? countAccumulatedFailures(policys,errorCount,attemptFailureCount) : attemptFailureCount));
        if(message.contains("${attemptFailureCount}"))
            message = message.replace("${attemptFailureCount}", String.valueOf(attemptFailureCount));
        // This message carries no lock duration, so ${lockedSeconds} is always 0.
        if(message.contains("${lockedSeconds}"))
            message = message.replace("${lockedSeconds}", String.valueOf(0));
        if(message.contains("${attemptLeft}")) {
            int attemptLeft =  countAttemptsLeft(policys, errorCount, attemptFailureCount);
            String attemptLeftString = String.valueOf(attemptLeft);
            // -1 comes back only when an unbounded no_lock stage is reached, and it is shown as
            // "N/A".
            if(attemptLeft == -1)
                attemptLeftString = "N/A";
            message = message.replace("${attemptLeft}", attemptLeftString);
        }
        return message;
    }

    /**
     * Returns how many more failed attempts remain until the first temp_lock or lock stage at or
     * after the current one, or -1 if an unbounded no_lock stage comes first.
     */
    public static int countAttemptsLeft(List<PatternLockPolicyEntity> policys, int errorCount, int attemptFailureCount) {
        int attemptsLeft = 0;
        // If no stage covers errorCount, last stays 0 and counting starts from the first stage.
        int last = 0;
        for(int i = 0; i < policys.size(); i++) {
            // 這邊是去抓出要的策略部分
            if((errorCount <= 0 || errorCount >= policys.get(i).start) && (policys.get(i).end == -1 || errorCount < policys.get(i).end)) {
                // Only the first matching stage is taken, so overlapping ranges resolve to the
                // earliest in the list.
                last = i;
                break;
            }
        }
        // Walks forward from the current stage and sums bounded no_lock stages until a locking
        // stage, whose single round of timesPerRound ends the count.
        for(int i = 0; i < policys.size(); i++) {
            if(i < last)
                continue;
            if (TextUtils.equals(policys.get(i).action, "no_lock")) {
                if (policys.get(i).end == -1) {
                    // attempt left 回傳 -1 表沒有上限
                    attemptsLeft = -1;
                    break;
                } else {
                    // For the current stage only the rounds from errorCount onward count. Example:
                    // stages no_lock[0,2) x3 and temp_lock[2,3) x2 with errorCount 1 and
                    // attemptFailureCount 1 give (2-1)*3=3, then 3-1=2, and the temp_lock stage
                    // then adds 2 and returns 4.
                    attemptsLeft += (policys.get(i).end - (i == last ? errorCount : policys.get(i).start)) * policys.get(i).timesPerRound;
                }
                if (i == last)
                    attemptsLeft -= attemptFailureCount;
            } else if (TextUtils.equals(policys.get(i).action, "temp_lock")) {
                if(i == last)
                    return attemptsLeft += policys.get(i).timesPerRound - attemptFailureCount;
                else
                    return attemptsLeft += policys.get(i).timesPerRound;
            } else if (TextUtils.equals(policys.get(i).action, "lock")) {
                // 如果還沒到，就累積所有的次數
                if(i == last)
                    return attemptsLeft += policys.get(i).timesPerRound - attemptFailureCount;
                else
                    return attemptsLeft += policys.get(i).timesPerRound;
            } else {
                // An unknown action stops the count with whatever has been summed so far.
                return attemptsLeft;
            }
        }
        // Reached on an empty list, when only bounded no_lock stages remain, or after the break
        // with -1.
        return attemptsLeft;
    }

    /**
     * Totals every failure made so far: all rounds of the stages already passed, plus the
     * completed rounds of the current stage and the current round's failures.
     */
    public static int countAccumulatedFailures(List<PatternLockPolicyEntity> policys,
                                               int errorCount,
                                               int attemptFailureCount) {
        int accumulatedAttemptFailure = 0;
        for(PatternLockPolicyEntity policy : policys) {
            // 還沒過策略、或 no_lock、停在當前策略
            if((errorCount <= 0 || errorCount >= policy.start) && (policy.end == -1 || errorCount < policy.end)) {
                // A lock stage counts no completed rounds, only attemptFailureCount. Example:
                // no_lock[0,2) x3 then temp_lock[2,3) x2 with errorCount 2 and attemptFailureCount
                // 1: the first stage is passed and adds (2-0)*3=6, and the second covers 2 and
                // returns 6+1+0*2=7.
                int errorCountInRound =
                        TextUtils.equals(policy.action, "lock") ? 0 :
                                errorCount - policy.start;
                return accumulatedAttemptFailure + attemptFailureCount + (errorCountInRound * policy.timesPerRound);
            } else {
                // Each stage already passed adds all its rounds, (end - start) * timesPerRound.
                accumulatedAttemptFailure += (policy.end - policy.start) * policy.timesPerRound;
            }
        }
        // Reached only when no stage covers errorCount, so attemptFailureCount is not added.
        return accumulatedAttemptFailure;
    }

    /**
     * Records a completed failed round for username, then builds the status and message for the
     * stage in policy, whose action picks an attempt-failed, temporary-lockout or lockout status.
     */
    public static StatusWrapper buildResult(
            Context context,
            String username,
            int errorCount,
            int attemptFailureCount,
            List<PatternLockPolicyEntity> patternLockPolicies,
            PatternLockPolicyEntity policy) {

        AuthenticatorDao dao = new AuthenticatorDao(AuthSDK.getCONTEXT());
        AuthenticatorStorage storageBean = dao.findRecordByUser(username);
        // authDate is updated only from a synced clock; otherwise the thrown exception is caught
        // at once, authDate keeps its stored value, and the counters below are still saved.
        try {
            if(ClockProvider.clock != null && ClockProvider.clock.isSynced()) {
                storageBean.authDate = ClockProvider.clock.getDate();
            } else {
                throw new InvalidNtpServerResponseException("Init not ready");
            }
        } catch (InvalidNtpServerResponseException e) {}
        // The record moves to the next round with a fresh in-round count, but the count helpers
        // below still receive the errorCount passed in, not this incremented value.
        storageBean.errorCount = errorCount + 1;
        storageBean.attemptFailureCount = 0;
        dao.saveRecord(storageBean);
        String message;
        UafCommandStatus command;
        if (TextUtils.equals(policy.action, "no_lock")) {
            command = UafCommandStatus.UAF_CMD_STATUS_PATTERN_LOCK_ATTEMPT_FAIL;
            boolean accumulate = TextUtils.equals(AuthSDK.getCONTEXT().getString(R.string.zenlatec_fido_pattern_lock_error_attempt_accumulate), "Y");
            message = context.getString(R.string.zenlatec_fido_pattern_auth_attempt_failed);
            // Any ${name} token of letters and digits selects placeholder replacement; a template
            // without one goes through String.format with timesPerRound instead.
            Pattern pattern = Pattern.compile("\\$\\{[a-zA-Z0-9]+\\}");
            Matcher matcher = pattern.matcher(message);
            if (matcher.find()) {
                if(message.contains("${accumulatedAttemptFailureCount}")) {
                    message = message.replace("${accumulatedAttemptFailureCount}",
                            String.valueOf(accumulate ?
                                    countAccumulatedFailures(patternLockPolicies, errorCount, attemptFailureCount) :
                                    policy.timesPerRound));
                }
                if(message.contains("${attemptFailureCount}"))
                    message = message.replace("${attemptFailureCount}", String.valueOf(policy.timesPerRound));
                if(message.contains("${lockedSeconds}"))
                    message = message.replace("${lockedSeconds}", String.valueOf(0));
                if(message.contains("${attemptLeft}")) {
                    int leftAttempt = countAttemptsLeft(patternLockPolicies, errorCount, attemptFailureCount);
                    String leftAttemptString = String.valueOf(leftAttempt);
                    if(leftAttempt == -1) // -1 is no limit
                        leftAttemptString = "N/A";
                    message = message.replace("${attemptLeft}", leftAttemptString);
                }
            } else {
                message = String.format(context.getString(R.string.zenlatec_fido_pattern_auth_attempt_failed), policy.timesPerRound);
            }
        } else if (TextUtils.equals(policy.action, "temp_lock")) {
            command = UafCommandStatus.UAF_CMD_STATUS_USER_PATTERN_LOCK_TEMP_LOCKOUT;
            // command refers to a shared static constant, so this message assignment stays on it
            // for every later use.
            command.message = AuthSDKStatusCode.USER_PATTERN_LOCK_TEMP_LOCKOUT.name();
            boolean accumulate = TextUtils.equals(AuthSDK.getCONTEXT().getString(R.string.zenlatec_fido_pattern_lock_error_attempt_accumulate), "Y");
            message = context.getString(R.string.zenlatec_fido_pattern_auth_temp_lock);
            Pattern pattern = Pattern.compile("\\$\\{[a-zA-Z0-9]+\\}");
            Matcher matcher = pattern.matcher(message);
            if (matcher.find()) {
                if(message.contains("${accumulatedAttemptFailureCount}")) {
                    message = message.replace("${accumulatedAttemptFailureCount}",
                            String.valueOf(accumulate ?
                                    countAccumulatedFailures(patternLockPolicies, errorCount, attemptFailureCount) :
                                    policy.timesPerRound));
                }
                if(message.contains("${attemptFailureCount}"))
                    message = message.replace("${attemptFailureCount}", String.valueOf(policy.timesPerRound));
                if(message.contains("${lockedSeconds}"))
                    message = message.replace("${lockedSeconds}", String.valueOf(policy.lockSeconds));
                if(message.contains("${attemptLeft}")) {
                    int leftAttempt = countAttemptsLeft(
                            patternLockPolicies,
                            errorCount,
                            attemptFailureCount);
                    String leftAttemptString = String.valueOf(leftAttempt);
                    if(leftAttempt == -1) // -1 is no limit
                        leftAttemptString = "N/A";
                    message = message.replace("${attemptLeft}", leftAttemptString);
                }
            } else {
                // Without placeholders the template is formatted with the lock duration in seconds
                // as its one argument.
                message = String.format(
                        context.getString(R.string.zenlatec_fido_pattern_auth_temp_lock), policy.lockSeconds);
            }
        } else {
            // Any action other than no_lock and temp_lock, including lock, ends here, and this
            // branch has neither the placeholder pattern check nor a String.format fallback.
            command = UafCommandStatus.UAF_CMD_STATUS_USER_LOCKOUT;
            boolean accumulate = TextUtils.equals(AuthSDK.getCONTEXT().getString(R.string.zenlatec_fido_pattern_lock_error_attempt_accumulate), "Y");
            message = context.getString(R.string.zenlatec_fido_pattern_auth_lock_out);
            if(message.contains("${accumulatedAttemptFailureCount}")) {
                message = message.replace("${accumulatedAttemptFailureCount}",
                        String.valueOf(accumulate ?
                                countAccumulatedFailures(patternLockPolicies, errorCount, attemptFailureCount) :
                                policy.timesPerRound));
            }
            if(message.contains("${attemptFailureCount}"))
                message = message.replace("${attemptFailureCount}", String.valueOf(policy.timesPerRound));
            if(message.contains("${lockedSeconds}"))
                message = message.replace("${lockedSeconds}", "N/A"); // lock out time is no limit
            // ${attemptLeft} is always "N/A" here, and countAttemptsLeft is not called.
            if(message.contains("${attemptLeft}"))
                message = message.replace("${attemptLeft}", "N/A");
        }
        // The caller gets only the message and status; the user's record was already saved above.
        StatusWrapper wrapper = new StatusWrapper();
        wrapper.message = message;
        wrapper.status = command;
        return wrapper;
    }
}
