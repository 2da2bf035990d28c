/*
 * Single-method callback that receives a finished AsmResponse.
 */
package app.asm.message;

public interface ResponseCallback {
    void onResponse(AsmResponse asmResponse);
}
