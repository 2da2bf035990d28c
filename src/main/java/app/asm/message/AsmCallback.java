/*
 * Receives the outcome of an operation: an AsmException on failure or an untyped result object on
 * success.
 */
package app.asm.message;

import app.asm.error.AsmException;

public interface AsmCallback {
    void onError(AsmException error);

    void onSuccess(Object out);
}
