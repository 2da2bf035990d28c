/*
 * Checked exception that can be thrown either with a detail message or with none.
 */
package tw.com.zenlatec.authsdk.exception;

public class NoAllowPolicyException extends Exception {
    public NoAllowPolicyException(String message) {
        super(message);
    }
    public NoAllowPolicyException() {
    }
}
