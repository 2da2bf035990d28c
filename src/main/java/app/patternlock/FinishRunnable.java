package app.patternlock;

import authenticator.UafAuthenticator;
import internal.UafCommandStatus;

/**
 * Deferred end of an authentication: reports the stored status to the authenticator, then
 * finishAuth closes the pattern dialog, the transaction dialog if present, and the host activity.
 */
public final class FinishRunnable implements Runnable {
    public final PatternInputCallback callback;
    public final UafCommandStatus status;

    public FinishRunnable(final PatternInputCallback callback, final UafCommandStatus status) {
        this.callback = callback; this.status = status;
    }

    @Override
    public void run() {
        UafAuthenticator.sendAuthResult(status, false, null);
        PatternLockDialogFragment.finishAuth(callback.dialog);
    }
}
