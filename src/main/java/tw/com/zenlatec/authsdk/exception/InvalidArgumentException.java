/*
 * Checked exception whose single constructor requires a detail message passed straight to
 * Exception.
 */
package tw.com.zenlatec.authsdk.exception;

public class InvalidArgumentException extends Exception {
    public InvalidArgumentException(String detailMessage) {
        super(detailMessage);
    }
}
