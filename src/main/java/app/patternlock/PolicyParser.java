/*
 * Parses a lockout policy string of '|'-separated entries into ordered PatternLockPolicyEntity
 * ranges. Each entry's dash-separated fields pick a policy type, and each range starts where the
 * previous one ended. The list must end with exactly one unlimited-rounds entry; anything
 * malformed raises NoAllowPolicyException.
 */
package app.patternlock;

import android.text.TextUtils;

import java.util.ArrayList;

import lockpolicy.FixedLockPolicy;
import lockpolicy.LockPolicy;
import lockpolicy.NoLockPolicy;
import lockpolicy.PatternLockPolicyEntity;
import lockpolicy.TempLockPolicy;
import tw.com.zenlatec.authsdk.exception.NoAllowPolicyException;

public abstract class PolicyParser {
    /**
     * 解析原始字串的安全規則設定
     */
    public static ArrayList<PatternLockPolicyEntity> parsePolicy(final String policyPattern) throws NoAllowPolicyException {
        if (TextUtils.isEmpty(policyPattern)) {
            throw new NoAllowPolicyException("policyPattern cannot be empty");
        }

        final ArrayList<PatternLockPolicyEntity> results = new ArrayList<>();
        // split drops trailing empty strings, so "a|b|" yields two entries; only empty entries at
        // the front or middle are rejected below.
        final String[] policyEntries = policyPattern.split("\\|");
        int start = 0;
        boolean end = false;
        for (int i = 0; i < policyEntries.length; i++) {
            String entry = policyEntries[i];
            if (TextUtils.isEmpty(entry)) {
                throw new NoAllowPolicyException("policyEntries cannot be empty, index : " + i);
            }

            // Any entry after the unlimited one is rejected, so that entry is always last.
            if (end) {
                throw new NoAllowPolicyException("invalid policy setting, n round or lock must be last");
            }

            // Checked before splitting because split would drop the empty last field, turning
            // "a-b-" into a two-field entry.
            if (entry.endsWith("-")) {
                throw new NoAllowPolicyException("invalid policy setting, lock seconds must be not empty.");
            }

            final LockPolicy policy;
            String[] subEntry = entry.split("-");
            // Two fields with "lock" second make a FixedLockPolicy, other two-field entries a
            // NoLockPolicy, and three fields a TempLockPolicy.
            if (subEntry.length == 2) {
                if (TextUtils.equals(subEntry[1], "lock")) {
                    policy = new FixedLockPolicy(subEntry[0]);
                } else {
                    policy = new NoLockPolicy(subEntry[0], subEntry[1]);
                }
            } else if (subEntry.length == 3) {
                policy = new TempLockPolicy(subEntry[0], subEntry[1], subEntry[2]);
            } else {
                throw new NoAllowPolicyException("invalid policy, entry : " + entry);
            }

            final PatternLockPolicyEntity policyEntity = policy.toEntry(start);
            if (policy.isRoundsUnlimited()) {
                end = true;
            }
            // Chaining start to the previous entity's end keeps the ranges contiguous.
            start = policyEntity.end;
            results.add(policyEntity);
        }
        if (!end) {
            throw new NoAllowPolicyException("not found end policy, pattern : " + policyPattern);
        }

        results.toString();
        return results;
    }
}
