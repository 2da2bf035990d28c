/*
 * Completes an authentication request the same way ResultCallback completes a registration: it
 * fills the AsmResponse created in processRequest and passes it to the caller's ResponseCallback.
 * An error replaces the OK status and sets detail from the exception; success stores the
 * AuthenticateOut as responseData.
 */
package app.asm;

import app.asm.error.AsmException;
import app.asm.message.AsmCallback;
import app.asm.message.AsmResponse;
import app.asm.message.AuthenticateOut;
import app.asm.message.ResponseCallback;

// 認證時使用的callback(回傳signedData)
public final class StringReplyCallback implements AsmCallback {
    public final AsmResponse result; // mutable
    public final ResponseCallback callback;

    public StringReplyCallback(AsmResponse result, ResponseCallback callback) {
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
        AuthenticateOut replyAuthenticate = (AuthenticateOut) success;
        result.responseData = replyAuthenticate;
        callback.onResponse(result);
    }
}
