/*
 * Checked exception carrying no status or message; its type alone is the signal.
 */
package app.asm.error;

public final class AsmEmptyException extends Exception {
}
