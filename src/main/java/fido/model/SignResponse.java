/*
 * Result of a sign command: status code, assertion string, and the biometric CryptoObject tied to
 * the signing step.
 */
package fido.model;

import androidx.biometric.BiometricPrompt;
import internal.UafCommandStatus;

public final class SignResponse
{
    public UafCommandStatus statusCode;
    public String assertion;
    public BiometricPrompt.CryptoObject cryptoObject;

    /**
     * cryptoObject is left out of this text; only statusCode and assertion are printed.
     */
    public final String toString()
    {
        StringBuilder sb = new StringBuilder();

        sb.append("SignResponse").append('{');
        sb.append("statusCode=").append(statusCode);
        sb.append(", assertion='").append(assertion).append('\'');
        sb.append('}');

        return sb.toString();
    }
}
