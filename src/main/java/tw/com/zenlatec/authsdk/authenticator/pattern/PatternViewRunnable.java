/*
 * Deferred dot animation: when run, it animates the view from activatedDotSize back to dotSize
 * with the view's interpolator, passing the DotState on to startSizeAnimation.
 */
package tw.com.zenlatec.authsdk.authenticator.pattern;

import app.patternlock.DotState;

public final class PatternViewRunnable implements Runnable {

    public final MaterialLockView view;
    public final DotState callback;

    public PatternViewRunnable(MaterialLockView view, DotState callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void run() {
        MaterialLockView.startSizeAnimation(view, view.activatedDotSize, view.dotSize, view.interpolator, callback);
    }
}
