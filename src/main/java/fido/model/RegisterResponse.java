/*
 * Result of a register command: status code, assertion and key handle strings, and the key
 * registration data. toString nests the KeyRegistrationData text under krd.
 */
package fido.model;

import internal.UafCommandStatus;

public final class RegisterResponse
{
    public UafCommandStatus statusCode;
    public String assertion;
    public String keyHandle;
    public KeyRegistrationData krd;

    public final String toString()
    {
        StringBuilder sb = new StringBuilder();

        sb.append("RegisterResponse").append('{');
        sb.append("statusCode=").append(statusCode);
        sb.append(", assertion='").append(assertion).append('\'');
        sb.append(", keyHandle='").append(keyHandle).append('\'');
        sb.append(", krd=").append(krd);
        sb.append('}');

        return sb.toString();
    }
}
