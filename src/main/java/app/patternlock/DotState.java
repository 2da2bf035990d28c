/*
 * Mutable per-dot drawing state shared by the animation listeners: position, animation progress
 * and the running animator.
 */
package app.patternlock;

import android.animation.ValueAnimator;

public final class DotState {
    public float x = Float.MIN_VALUE;
    public float y = Float.MIN_VALUE;
    /**
     * Current animation progress
     */
    public float progress;
    public ValueAnimator animator;
}
