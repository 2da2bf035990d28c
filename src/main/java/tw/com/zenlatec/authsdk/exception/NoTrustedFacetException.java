/*
 * Checked exception with a no-argument constructor only; it carries no message or cause.
 */
package tw.com.zenlatec.authsdk.exception;

public class NoTrustedFacetException extends Exception {
    public NoTrustedFacetException() {
    }
}
