/*
 * Turns a no-lock stage, held as string settings, into a "no_lock" entry covering a span of rounds
 * from the given start, where a rounds value of "n" makes the span open-ended. Rounds is checked
 * first and times per round second, and an invalid one throws NoAllowPolicyException before any
 * entry is built.
 */
package lockpolicy;

import android.text.TextUtils;

import tw.com.zenlatec.authsdk.exception.NoAllowPolicyException;

public final class NoLockPolicy implements LockPolicy {

    public final String rounds;
    public final String timesPerRound;

    /**
     * Set only by toEntry when rounds is "n", so isRoundsUnlimited reports false until toEntry has
     * been called.
     */
    public boolean roundsUnlimited = false;

    public NoLockPolicy(final String rounds, final String timesPerRound) {
        this.rounds = rounds;
        this.timesPerRound = timesPerRound;
    }

    @Override
    public final PatternLockPolicyEntity toEntry(final int start) throws NoAllowPolicyException {

        final boolean validRounds = (TextUtils.equals("n", rounds) || PositiveIntChecks.isPositiveInt(rounds));
        if(!validRounds) {
            throw new NoAllowPolicyException("invalid no lock policy rounds setting : " + rounds);
        }
        final boolean validTimesPerRound = PositiveIntChecks.isPositiveInt(timesPerRound);
        if(!validTimesPerRound) {
            throw new NoAllowPolicyException("invalid no lock policy times setting : " + timesPerRound);
        }

        int end;
        if(TextUtils.equals("n", rounds)) { // no limit
            roundsUnlimited = true;
            end = -1;
        } else { // calculate end by rounds
            // The end is exclusive: start 3 with rounds "2" gives end 5, so the stage covers
            // rounds 3 and 4.
            end = start + Integer.parseInt(rounds);
        }
        final PatternLockPolicyEntity entry = new PatternLockPolicyEntity();
        entry.start = start;
        entry.end = end;
        entry.timesPerRound = Integer.parseInt(timesPerRound);
        entry.action = "no_lock";
        return entry;
    }

    @Override
    public final boolean isRoundsUnlimited() {
        return roundsUnlimited;
    }
}
