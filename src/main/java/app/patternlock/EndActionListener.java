/*
 * Runs an optional action when an animation ends, skipping a null one; a cancelled animation also
 * reaches onAnimationEnd, so the action runs then too.
 */
package app.patternlock;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import tw.com.zenlatec.authsdk.authenticator.pattern.PatternViewRunnable;

public final class EndActionListener extends AnimatorListenerAdapter {
    public final Runnable endAction;

    public EndActionListener(final PatternViewRunnable endAction) {
        this.endAction = endAction;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (endAction != null) {
            endAction.run();
        }
    }
}
