/*
 * Four boxed integers describing an assertion. Because they are Integer rather than int, each can
 * be null, and toString then prints the word null.
 */
package fido.model;

public final class AssertionInfo
{
    public Integer authenticatorVersion;
    public Integer authenticationMode;
    public Integer signatureAlgAndEncoding;
    public Integer publicKeyAlgAndEncoding;

    /**
     * KeyRegistrationData and SignedData embed this text in their own toString output.
     */
    public final String toString()
    {
        StringBuilder sb = new StringBuilder();

        sb.append("AssertionInfo").append('{');
        sb.append("authenticatorVersion=").append(authenticatorVersion);
        sb.append(", authenticationMode=").append(authenticationMode);
        sb.append(", signatureAlgAndEncoding=").append(signatureAlgAndEncoding);
        sb.append(", publicKeyAlgAndEncoding=").append(publicKeyAlgAndEncoding);
        sb.append('}');

        return sb.toString();
    }
}
