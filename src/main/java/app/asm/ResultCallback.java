/*
 * Completes a registration request by filling the AsmResponse created in processRequest and
 * handing it to the caller's ResponseCallback. An error replaces the OK status with the
 * exception's status and message; success stores the RegisterOut as responseData.
 */
package app.asm;

import app.asm.error.AsmException;
import app.asm.message.AsmCallback;
import app.asm.message.AsmResponse;
import app.asm.message.RegisterOut;
import app.asm.message.ResponseCallback;

public final class ResultCallback implements AsmCallback {
    public final AsmResponse result; // mutable
    public final ResponseCallback callback;

    public ResultCallback(AsmResponse result, ResponseCallback callback) {
        this.result = result;
        this.callback = callback;
    }

    @Override
    public final void onError(AsmException e) {
        result.statusCode = e.status;
        result.detail = e.getMessage();
        callback.onResponse(result);
    }

    @Override
    public final void onSuccess(Object success) {
        RegisterOut replyRegister = (RegisterOut) success;
        result.responseData = replyRegister;
        callback.onResponse(result);
    }
}
