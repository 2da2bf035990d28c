/*
 * Checked exception built with a message; DeregisterAuthenticator.validate puts missing field
 * names into it.
 */
package tw.com.zenlatec.authsdk.exception;

public class RequiredFieldException extends Exception {
    public RequiredFieldException(String detailMessage) {
        super(detailMessage);
    }
}
