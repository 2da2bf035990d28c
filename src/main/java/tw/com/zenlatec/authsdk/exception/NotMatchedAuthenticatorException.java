/*
 * Checked exception whose only constructor takes a detail message passed on to Exception.
 */
package tw.com.zenlatec.authsdk.exception;

public class NotMatchedAuthenticatorException extends Exception {
    public NotMatchedAuthenticatorException(String detailMessage) {
        super(detailMessage);
    }
}
