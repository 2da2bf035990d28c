/*
 * Checked exception that can be created either with no message or with a detail message.
 */
package tw.com.zenlatec.authsdk.exception;

public class UnknownException extends Exception {
    public UnknownException() {
    }

    public UnknownException(String message) {
        super(message);
    }
}
