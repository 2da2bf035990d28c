/*
 * Builds the final, permanent lock stage: once its timesPerRound string passes the
 * positive-integer check, it yields a "lock" entry that stays open-ended from the given start
 * round.
 */
package lockpolicy;

import tw.com.zenlatec.authsdk.exception.NoAllowPolicyException;

public final class FixedLockPolicy implements LockPolicy {

    public final String timesPerRound; // times per round

    public FixedLockPolicy(final String timesPerRound) {
        this.timesPerRound = timesPerRound;
    }

    @Override
    public final PatternLockPolicyEntity toEntry(final int start) throws NoAllowPolicyException {

        if(PositiveIntChecks.isPositiveInt(timesPerRound)) {

            final PatternLockPolicyEntity entry = new PatternLockPolicyEntity();
            entry.start = start;
            entry.end = -1;
            entry.timesPerRound = Integer.parseInt(timesPerRound);
            entry.action = "lock";
            return entry;

        } else {
            throw new NoAllowPolicyException("invalid lock policy times setting : " + timesPerRound);
        }
    }

    @Override
    public final boolean isRoundsUnlimited() {
        // Always true whether or not toEntry has run, matching the end of -1 that every entry
        // built here gets; lockSeconds is never set and stays 0.
        return true;
    }
}
