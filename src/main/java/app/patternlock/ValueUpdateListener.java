/*
 * Stores each frame's animated value in DotState.progress and invalidates the lock view to request
 * a redraw; the animator must produce Float values, or the cast fails.
 */
package app.patternlock;

import android.animation.ValueAnimator;

import tw.com.zenlatec.authsdk.authenticator.pattern.MaterialLockView;

public final class ValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final DotState state;
    public final MaterialLockView lockView;

    public ValueUpdateListener(final MaterialLockView lockView, final DotState state) {
        this.state = state;
        this.lockView = lockView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        state.progress = (float)animation.getAnimatedValue();
        lockView.invalidate();
    }
}
