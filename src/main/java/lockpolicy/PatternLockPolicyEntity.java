/*
 * Holds one stage of the lock schedule: the rounds it covers from start up to but excluding end
 * (-1 meaning unbounded), failures allowed per round, lock duration and action name.
 */
package lockpolicy;

import java.io.Serializable;

public final class PatternLockPolicyEntity implements Serializable {

    public int start;
    public int end;
    public int timesPerRound;
    public long lockSeconds;
    public String action;

    @Override
    public final String toString() {
        return "PatternLockPolicyEntity{" +
                "start=" + start +
                ", end=" + end +
                ", timesPerRound=" + timesPerRound +
                ", action='" + action + '\'' +
                ", lockSecond=" + lockSeconds +
                '}';
    }
}
