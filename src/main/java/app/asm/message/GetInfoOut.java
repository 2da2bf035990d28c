/*
 * Wraps the authenticator array; Arrays.toString prints each entry, or null when the array is
 * unset.
 */
package app.asm.message;

import java.util.Arrays;

public final class GetInfoOut {
    public AuthenticatorInfo[] authenticators;

    @Override
    public final String toString() {
        return "GetInfoOut{authenticators=" + Arrays.toString(this.authenticators) + '}';
    }
}
