/*
 * Checked exception without message or cause; only its type tells callers what went wrong.
 */
package tw.com.zenlatec.authsdk.exception;

public class HasEnrolledException extends Exception {
    public HasEnrolledException() {
    }
}
