package valrara;

import tw.com.zenlatec.authsdk.exception.NoAllowPolicyException;

/**
 * One stage of the pattern lock policy, turned into an entry that starts at the given round.
 */

public interface ValraRa {

    /**
     * Throws NoAllowPolicyException when a required setting is not a positive integer string.
     */
    PatternValraRaEntity toEntry(int round) throws NoAllowPolicyException;

    boolean isRoundsUnlimited();
}
