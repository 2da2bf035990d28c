/*
 * Describes one authenticator: its aaid, index, description, status and user verification value;
 * toString lists every field.
 */
package app.asm.message;

import tw.com.zenlatec.authsdk.constants.AuthenticatorStatus;

public final class AuthenticatorInfo {
    public String aaid;
    /**
     * Primitive int, so it is 0 when unset, unlike the nullable Integer in AsmRequest.
     */
    public int authenticatorIndex;
    public String description;
    public AuthenticatorStatus authenticatorStatus;
    public long userVerification;

    @Override
    public final String toString() {
        return "AuthenticatorInfo{aaid='" + this.aaid + "', authenticatorIndex=" +
                this.authenticatorIndex + ", description='" + this.description + "', authenticatorStatus=" +
                this.authenticatorStatus + ", userVerification=" + this.userVerification + '}';
    }
}
