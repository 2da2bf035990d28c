/*
 * Returns a facet id string together with an AuthSDKStatusCode for the outcome of the lookup,
 * through plain accessors.
 */
package tw.com.zenlatec.authsdk.to;

import tw.com.zenlatec.authsdk.constants.AuthSDKStatusCode;

public class GetFacetIdResponse {
    private String facetId;
    private AuthSDKStatusCode statusCode;

    public String getFacetId() {
        return facetId;
    }

    public AuthSDKStatusCode getStatusCode() {
        return statusCode;
    }

    public void setFacetId(String facetId) {
        this.facetId = facetId;
    }

    public void setStatusCode(AuthSDKStatusCode statusCode) {
        this.statusCode = statusCode;
    }
}
