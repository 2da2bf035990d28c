/*
 * Lists the two built-in authenticators. Each ties a numeric index to a user-verification flag, a
 * type name and the Activity classes launched for registration and for authentication. Requests
 * select one by index through fromIndex.
 */
package internal;

import tw.com.zenlatec.authsdk.authenticator.finger.FingerprintActivity;
import tw.com.zenlatec.authsdk.authenticator.pattern.PatternLockActivity;
import tw.com.zenlatec.authsdk.authenticator.pattern.PatternLockDialogActivity;
import tw.com.zenlatec.authsdk.exception.InvalidArgumentException;

public enum InternalAuthenticator {

    /**
     * Fingerprint uses one Activity for both operations, while pattern uses a separate dialog
     * Activity for authentication.
     */
    FINGER_AUTHENTICATOR(0, 2L, "biometry", FingerprintActivity.class, FingerprintActivity.class),
    PATTERN_AUTHENTICATOR(1, 128L, "pattern", PatternLockActivity.class, PatternLockDialogActivity.class);

    public final int index;
    public final long flagValue;
    public final String typeName;
    public final Class registerActivity;
    public final Class authActivity;

    InternalAuthenticator(int index, long flagValue, String typeName, Class registerActivity, Class authActivity) {
        this.index = index;
        this.flagValue = flagValue;
        this.typeName = typeName;
        this.registerActivity = registerActivity;
        this.authActivity = authActivity;
    }

    public  static InternalAuthenticator fromIndex(int index) throws InvalidArgumentException {
        InternalAuthenticator[] authenticators = values();
        int count = authenticators.length;

        // Scans values() in order and returns the first index match. For example, index 1 returns
        // PATTERN_AUTHENTICATOR, while index 2 matches nothing and throws.
        for(int position = 0; position < count; ++position) {
            InternalAuthenticator internalAuthenticator = authenticators[position];
            if (internalAuthenticator.index == index) {
                return internalAuthenticator;
            }
        }

        throw new InvalidArgumentException("no find InternalAuthenticatorList for authenticatorIndex : " + index);
    }
}
