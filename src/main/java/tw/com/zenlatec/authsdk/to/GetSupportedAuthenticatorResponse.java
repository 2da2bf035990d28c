/*
 * Reports one supported authenticator: the SDK status code, the authenticator's aaid and keyID,
 * its own status code and the user verification names it offers. The fields are plain and are set
 * and read through accessors with no checks.
 */
package tw.com.zenlatec.authsdk.to;

import java.util.List;

import tw.com.zenlatec.authsdk.constants.AuthSDKStatusCode;
import tw.com.zenlatec.authsdk.constants.AuthenticatorInfoStatusCode;

public class GetSupportedAuthenticatorResponse {
    private AuthSDKStatusCode statusCode;
    private String aaid;
    private String keyID;
    /**
     * Status of the authenticator itself, kept apart from statusCode, which holds the SDK-level
     * result.
     */
    private AuthenticatorInfoStatusCode authenticatorStatusCode;
    private List<String> userVerifications;

    public String getAaid() {
        return aaid;
    }

    public AuthenticatorInfoStatusCode getAuthenticatorStatusCode() {
        return authenticatorStatusCode;
    }

    public String getKeyID() {
        return keyID;
    }

    public AuthSDKStatusCode getStatusCode() {
        return statusCode;
    }

    public List<String> getUserVerifications() {
        return userVerifications;
    }

    public void setAaid(String aaid) {
        this.aaid = aaid;
    }

    public void setAuthenticatorStatusCode(AuthenticatorInfoStatusCode authenticatorStatusCode) {
        this.authenticatorStatusCode = authenticatorStatusCode;
    }

    public void setKeyID(String keyID) {
        this.keyID = keyID;
    }

    public void setStatusCode(AuthSDKStatusCode statusCode) {
        this.statusCode = statusCode;
    }

    public void setUserVerifications(List<String> userVerifications) {
        this.userVerifications = userVerifications;
    }

    /**
     * Labels statusCode as errorCode and authenticatorStatusCode as status in the output, so log
     * lines use those names rather than the field names.
     */
    @Override
    public String toString() {
        return "GetSupportedAuthenticatorResponse{" +
                "errorCode=" + statusCode +
                ", aaid='" + aaid + '\'' +
                ", keyID='" + keyID + '\'' +
                ", status=" + authenticatorStatusCode +
                ", userVerifications=" + userVerifications +
                '}';
    }
}
