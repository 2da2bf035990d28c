/*
 * Generic callback contract: success hands over a T value, while failure hands over a status
 * response.
 */
package tw.com.zenlatec.authsdk.to;

public interface AuthSDKCallback<T> {
    void onSuccess(T t);

    void onError(AuthSDKStatusResponse<Object> t);
}
