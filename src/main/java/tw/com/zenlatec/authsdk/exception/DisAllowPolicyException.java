/*
 * Checked exception with only a no-argument constructor, so it carries no detail text.
 */
package tw.com.zenlatec.authsdk.exception;

public class DisAllowPolicyException extends Exception {
    public DisAllowPolicyException() {
    }
}
