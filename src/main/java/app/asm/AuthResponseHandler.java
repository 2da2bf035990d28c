/*
 * Receives the authenticator's answer to an authentication started by
 * AsmCommunicator.processRequest and passes it on through a StringReplyCallback. A successful
 * answer is wrapped as an AuthenticateOut carrying its assertion. On failure, some statuses first
 * remove the user's local data through AsmCommunicator.deleteUser. The error callback then always
 * runs, with the status mapped to an ASM status.
 */
package app.asm;

import android.util.Log;

import app.asm.error.AsmException;
import app.asm.message.AsmCallback;
import app.asm.message.AuthenticateOut;
import app.asm.message.Deregister;
import app.asm.storage.AsmStorageDao;

import internal.UafCommandStatus;

import fido.model.AuthenticatorListener;
import fido.model.SignResponse;

import uaf.asm.AsmStatus;

import tw.com.zenlatec.authsdk.AuthSDK;

public final class AuthResponseHandler implements AuthenticatorListener {
    public final AsmCommunicator communicator;
    public final String username;
    /**
     * Declared as AsmCallback, though the constructor accepts only a StringReplyCallback.
     */
    public final AsmCallback callback;

    public AuthResponseHandler(AsmCommunicator communicator, String username, StringReplyCallback callback) {
        this.communicator = communicator;
        this.username = username;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object o) {
        SignResponse response = (SignResponse) o;

        UafCommandStatus statusCode = response.statusCode;
        String signedData = response.assertion;

        if (UafCommandStatus.UAF_CMD_STATUS_OK.equals(statusCode)) {
            AuthenticateOut reply = new AuthenticateOut();
            reply.assertion = signedData;
            callback.onSuccess(reply);
        } else {
            // Status code 9 always removes the user. A failed removal is only logged, so the error
            // still reaches the caller below.
            if (9 == statusCode.code) {
                try {
                    Deregister deregister = new Deregister();
                    deregister.username = username;
                    AsmCommunicator.deleteUser(deregister);
                } catch (Exception e) { //IOExceptione, KeyStoreException, NoSuchAlgorithmException, CertificateException
                    Log.e("ASMCommunicator", e.getMessage());
                }
            } else if (UafCommandStatus.UAF_CMD_STATUS_USER_LOCKOUT.equals(statusCode)) {
                AsmStorageDao dao = new AsmStorageDao(AuthSDK.getCONTEXT());
                int authenticatIndex = dao.findByUsername(username).authenticatorIndex;
                if (authenticatIndex == 1) {
                    try {
                        Deregister deregister = new Deregister();
                        deregister.username = username;
                        AsmCommunicator.deleteUser(deregister);
                    } catch (Exception e) { //IOExceptione, KeyStoreException, NoSuchAlgorithmException, CertificateException
                        Log.e("ASMCommunicator", e.getMessage());
                    }
                }
            }

            callback.onError(new AsmException(AsmStatus.fromStatus(statusCode)));
        }
    }
}
