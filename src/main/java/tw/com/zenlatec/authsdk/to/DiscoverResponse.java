/*
 * Pairs the discovery data string handed back to the caller with an AuthSDKStatusCode for the
 * outcome, using plain accessors and no checks.
 */
package tw.com.zenlatec.authsdk.to;

import tw.com.zenlatec.authsdk.constants.AuthSDKStatusCode;

public class DiscoverResponse {
    private String discoverData;
    private AuthSDKStatusCode statusCode;

    public String getDiscoverData() {
        return discoverData;
    }

    public AuthSDKStatusCode getStatusCode() {
        return statusCode;
    }

    public void setDiscoverData(String discoverData) {
        this.discoverData = discoverData;
    }

    public void setStatusCode(AuthSDKStatusCode statusCode) {
        this.statusCode = statusCode;
    }
}
