/*
 * Delayed last step of a failed pattern check. PatternAuthCallback posts it once the lockout limit
 * is reached, and it sends the LockStatusBuilder status and finishes the owner's activity.
 */
package tw.com.zenlatec.authsdk.authenticator.pattern;

import authenticator.UafAuthenticator;
import internal.UafCommandStatus;

public final class PatternAuthFailureRunnable implements Runnable {

    public final PatternAuthCallback owner;
    public final UafCommandStatus status;

    public PatternAuthFailureRunnable(PatternAuthCallback owner, UafCommandStatus status) {
        this.owner = owner;
        this.status = status;
    }

    @Override
    public final void run() {
        UafAuthenticator.sendAuthResult(status, false, null);
        PatternLockAuthActivity.finishWithResult(owner.activity);
    }
}
