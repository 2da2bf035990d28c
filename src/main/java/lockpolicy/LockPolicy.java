package lockpolicy;

import tw.com.zenlatec.authsdk.exception.NoAllowPolicyException;

/**
 * One stage of the pattern lock policy, turned into an entry that starts at the given round.
 */

public interface LockPolicy {

    /**
     * Throws NoAllowPolicyException when a required setting is not a positive integer string.
     */
    PatternLockPolicyEntity toEntry(int round) throws NoAllowPolicyException;

    boolean isRoundsUnlimited();
}
