/*
 * Mutable holder that pairs an optional payload of type T with a status code and a detail string.
 */
package tw.com.zenlatec.authsdk.to;

import tw.com.zenlatec.authsdk.constants.AuthSDKStatusCode;

public class AuthSDKStatusResponse<T> {
    /**
     * Starts out null, as do statusCode and detail, until the matching setter is called.
     */
    private T data;

    private AuthSDKStatusCode statusCode;
    private String detail;

    public T getData() {
        return data;
    }

    public String getDetail() {
        return detail;
    }

    public AuthSDKStatusCode getStatusCode() {
        return statusCode;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setDetail(String descriptions) {
        this.detail = descriptions;
    }

    public void setStatusCode(AuthSDKStatusCode statusCode) {
        this.statusCode = statusCode;
    }
}
