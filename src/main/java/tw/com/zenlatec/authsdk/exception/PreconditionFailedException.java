/*
 * Checked exception with only a no-argument constructor and no stored detail or cause.
 */
package tw.com.zenlatec.authsdk.exception;

public class PreconditionFailedException extends Exception {
    public PreconditionFailedException() {
    }
}
