/*
 * Turns an ASM reply to an authentication request into the SDK's result. The constructor captures
 * the request context: serverData, appId, extensions and fcParams, which are echoed back, plus a
 * status object and the caller's callback. On an OK status, onResponse wraps the returned
 * assertion in a one-element list of authentication responses and delivers it as JSON through
 * onSuccess. Any other status goes to onError instead, so each call ends in one of the two
 * callback methods.
 */
package app.uaf.callback;

import app.asm.message.AsmResponse;
import app.asm.message.AuthenticateOut;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.asm.message.ResponseCallback;
import uaf.asm.AsmStatus;
import tw.com.zenlatec.authsdk.constants.AuthSDKStatusCode;
import tw.com.zenlatec.authsdk.constants.Operation;
import tw.com.zenlatec.authsdk.to.AuthSDKCallback;
import tw.com.zenlatec.authsdk.to.AuthSDKStatusResponse;
import tw.com.zenlatec.authsdk.to.AuthenticationResponse;
import tw.com.zenlatec.authsdk.to.AuthenticatorAssertion;
import tw.com.zenlatec.authsdk.to.AuthenticatorSignAssertion;
import tw.com.zenlatec.authsdk.to.OperationHeader;
import tw.com.zenlatec.authsdk.to.Version;
import tw.com.zenlatec.authsdk.utils.JsonUtils;

public final class AuthenticationCallback implements ResponseCallback {
    public final AuthSDKStatusResponse statusResponse;
    public final AuthSDKCallback callback;
    public final String serverData;
    public final String appId;
    public final List exts;
    public final String fcParams;

    public AuthenticationCallback(AuthSDKStatusResponse authSDKStatusResponse, AuthSDKCallback authSDKCallback, String serverData, String appId, List exts, String fcParams) {
        this.statusResponse = authSDKStatusResponse;
        this.callback = authSDKCallback;
        this.serverData = serverData;
        this.appId = appId;
        this.exts = exts;
        this.fcParams = fcParams;
    }

    @Override
    public final void onResponse(AsmResponse asmResponse) {
        Objects.toString(asmResponse);
        // A null status code fails the equals check below and takes the error path, while a null
        // asmResponse throws here.
        AsmStatus asmStatus = asmResponse.statusCode;
        if (AsmStatus.UAF_ASM_STATUS_OK.equals(asmStatus)) {
            // On OK the payload must be an AuthenticateOut. Any other type throws
            // ClassCastException before either callback runs.
            AuthenticateOut authenticateOut = (AuthenticateOut) asmResponse.responseData;
            List responses = new ArrayList();
            AuthenticationResponse authenticationResponse = new AuthenticationResponse();
            // The list keeps this reference, so fields set on the response after the add still
            // appear in the JSON.
            responses.add(authenticationResponse);
            OperationHeader operationHeader = new OperationHeader();
            operationHeader.setOp(Operation.AUTH.getOp());
            operationHeader.setServerData(this.serverData);
            operationHeader.setAppID(this.appId);
            operationHeader.setExts(this.exts);
            Version version = new Version();
            // The header's protocol version is fixed at major 1, minor 1.
            version.setMajor(1);
            version.setMinor(1);
            operationHeader.setUpv(version);
            authenticationResponse.setHeader(operationHeader);
            authenticationResponse.setFcParams(this.fcParams);
            List assertions = new ArrayList();
            AuthenticatorAssertion authenticatorSignAssertion = new AuthenticatorSignAssertion();
            // The assertion string is passed on unchanged, labelled only with the UAFV1TLV scheme.
            authenticatorSignAssertion.setAssertionScheme("UAFV1TLV");
            authenticatorSignAssertion.setAssertion(authenticateOut.assertion);
            assertions.add(authenticatorSignAssertion);
            authenticationResponse.setAssertions(assertions);
            // The shared Gson instance serializes the list into a JSON array with exactly one
            // element.
            this.callback.onSuccess(JsonUtils.gson.toJson(responses));
            return;
        }
        // The caller-supplied statusResponse is filled in place with the mapped status, detail and
        // raw payload, so reusing one instance overwrites any earlier error.
        this.statusResponse.setStatusCode(AuthSDKStatusCode.getStatusCodeByC(asmStatus));
        this.statusResponse.setDetail(asmResponse.detail);
        this.statusResponse.setData(asmResponse.responseData);
        this.callback.onError(this.statusResponse);
    }
}
