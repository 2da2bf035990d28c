/*
 * Turns a temporary-lock stage into a "temp_lock" entry for a range of rounds starting at the
 * given round, carrying the lock duration in seconds. Rounds, times per round and lock seconds are
 * checked in that order, and the first invalid one throws NoAllowPolicyException. A rounds value
 * of "n" makes the range open-ended.
 */
package lockpolicy;

import android.text.TextUtils;

import tw.com.zenlatec.authsdk.exception.NoAllowPolicyException;

public final class TempLockPolicy implements LockPolicy {

    public final String rounds;
    public final String timesPerRound;
    public final String lockSeconds;

    /**
     * Starts false and becomes true only when toEntry sees rounds "n", so isRoundsUnlimited is
     * meaningful only after toEntry has run.
     */
    public boolean roundsUnlimited;

    public TempLockPolicy(
            final String rounds,
            final String timesPerRound,
            final String lockSeconds) {

        this.rounds = rounds;
        this.timesPerRound = timesPerRound;
        this.lockSeconds = lockSeconds;
    }

    @Override
    public final PatternLockPolicyEntity toEntry(final int start) throws NoAllowPolicyException {

        final boolean validRounds = (TextUtils.equals("n", rounds)||PositiveIntChecks.isPositiveInt(rounds));
        if(!validRounds) {
            throw new NoAllowPolicyException("invalid temp lock policy rounds setting : " + rounds);
        }
        final boolean validTimesPerRound = PositiveIntChecks.isPositiveInt(timesPerRound);
        if(!validTimesPerRound) {
            throw new NoAllowPolicyException("invalid temp lock policy times setting : " + timesPerRound);
        }
        final boolean validLockSeconds = PositiveIntChecks.isPositiveInt(lockSeconds);
        if (!validLockSeconds) {
            throw new NoAllowPolicyException("invalid temp lock policy lockSeconds setting : " + lockSeconds);
        }

        final int end;
        if(TextUtils.equals("n", rounds)) { // decide no limit
            end = -1;
            roundsUnlimited = true;
        } else { // calculate end by rounds
            // The end is exclusive: rounds "3" from start 2 gives end 5.
            end = Integer.parseInt(rounds)+start;
        }
        final PatternLockPolicyEntity entry = new PatternLockPolicyEntity();
        entry.start = start;
        entry.end = end;
        entry.timesPerRound = Integer.parseInt(timesPerRound);
        // The parsed int widens into the entity's long field.
        entry.lockSeconds = Integer.parseInt(lockSeconds);
        entry.action = "temp_lock";
        return entry;
    }

    @Override
    public final boolean isRoundsUnlimited() {
        return roundsUnlimited;
    }
}
