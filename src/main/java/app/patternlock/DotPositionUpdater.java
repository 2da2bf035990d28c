/*
 * Moves one dot along a straight line during a value animation, writing interpolated coordinates
 * into the shared DotState and redrawing the lock view on each frame.
 */
package app.patternlock;

import android.animation.ValueAnimator;

import tw.com.zenlatec.authsdk.authenticator.pattern.MaterialLockView;

public final class DotPositionUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final MaterialLockView lockView;
    public final DotState state;
    public final float startX, endX, startY, endY;

    public DotPositionUpdater(final MaterialLockView lockView, final DotState state, final float startX, final float endX, final float startY, final float endY) {
        this.lockView = lockView;
        this.state = state;
        this.startX = startX;
        this.endX = endX;
        this.startY = startY;
        this.endY = endY;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        final float progress = (float) animation.getAnimatedValue();
        // Linear interpolation where progress 0 gives the start and 1 the end; e.g. start 10, end
        // 50 and progress 0.25 give 20. The animator must yield Float values for the cast above.
        state.x = startX * (1 - progress) + endX * progress;
        state.y = startY * (1 - progress) + endY * progress;
        lockView.invalidate();
    }
}
