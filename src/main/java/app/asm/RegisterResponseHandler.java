/*
 * Receives the authenticator's answer to a registration started by AsmCommunicator.processRequest.
 * On success it saves a StorageRecord that ties the username to the new key handle and keyID,
 * along with the fixed aaid, the caller hash, appID, ASM token and authenticator index. It then
 * reports the assertion as a RegisterOut; on failure it reports the mapped status instead. Later
 * authentication and getRegistrationStatus read this record back.
 */
package app.asm;

import android.util.Log;

import app.asm.error.AsmException;
import app.asm.message.AsmCallback;
import app.asm.message.RegisterOut;
import app.asm.model.StorageRecord;
import app.asm.storage.AsmStorageDao;

import internal.UafCommandStatus;

import fido.model.AuthenticatorListener;
import fido.model.KeyRegistrationData;
import fido.model.RegisterResponse;

import java.util.Date;

import uaf.asm.AsmStatus;

import tw.com.zenlatec.authsdk.AuthSDK;

public final class RegisterResponseHandler implements AuthenticatorListener {
    public final AsmCallback callback;
    public final String username;
    /**
     * Holds the caller hash that processRequest passed in as callId.
     */
    public final String facetId;
    public final String appId;
    public final String asmToken;
    public final int authenticatorIndex;

    public RegisterResponseHandler(ResultCallback callback,
                                   String username, String facetId, String appId, String asmToken, int authenticatorIndex) {
        this.callback = callback;
        this.username = username;
        this.facetId = facetId;
        this.appId = appId;
        this.asmToken = asmToken;
        this.authenticatorIndex = authenticatorIndex;
    }

    @Override
    public final void onResponse(Object o) {
        RegisterResponse response = (RegisterResponse) o;

        try {
            UafCommandStatus statusCode = response.statusCode;
            String assertion = response.assertion;
            String keyHandle = response.keyHandle;
            KeyRegistrationData krd = response.krd;

            if (UafCommandStatus.UAF_CMD_STATUS_OK.equals(statusCode)) {
                StorageRecord record = new StorageRecord();
                record.username = username;
                record.aaid = "006E#0001";
                record.facetId = facetId;
                record.appId = appId;
                record.keyHandle = keyHandle;
                record.keyId = krd.keyId;
                record.asmToken = asmToken;
                record.authenticatorIndex = authenticatorIndex;
                record.createTime = new Date();
                (new AsmStorageDao(AuthSDK.getCONTEXT())).save(record);

                RegisterOut replyRegister = new RegisterOut();
                replyRegister.assertion = assertion;
                callback.onSuccess(replyRegister);
            } else {
                callback.onError(new AsmException(AsmStatus.fromStatus(statusCode)));
            }
        } catch (Exception e) {
            Log.e("ASMCommunicator", e.getMessage());
            callback.onError(new AsmException(e.getMessage()));
        }
    }
}
