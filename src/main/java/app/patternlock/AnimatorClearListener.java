/*
 * Clears a dot's animator reference once its animation ends, so DotState.animator is non-null only
 * while an animation is attached.
 */
package app.patternlock;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorClearListener extends AnimatorListenerAdapter {
    public final DotState state;

    public AnimatorClearListener(final DotState state) {
        this.state = state;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        state.animator = null;
    }
}
