/*
 * Converts an ASM reply to a registration request into the SDK's result. The request context
 * (serverData, appId, extensions, fcParams) plus a status object and the caller's callback are
 * fixed at construction. An OK status builds one registration response carrying the
 * authenticator's assertion and sends it as a JSON array through onSuccess. Every other status,
 * including a null one, maps to an SDK status code and is sent through onError with the ASM detail
 * and payload.
 */
package app.uaf.callback;

import app.asm.message.AsmResponse;
import app.asm.message.RegisterOut;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.asm.message.ResponseCallback;
import uaf.asm.AsmStatus;
import tw.com.zenlatec.authsdk.constants.AuthSDKStatusCode;
import tw.com.zenlatec.authsdk.constants.Operation;
import tw.com.zenlatec.authsdk.to.AuthSDKCallback;
import tw.com.zenlatec.authsdk.to.AuthSDKStatusResponse;
import tw.com.zenlatec.authsdk.to.AuthenticatorAssertion;
import tw.com.zenlatec.authsdk.to.AuthenticatorRegistrationAssertion;
import tw.com.zenlatec.authsdk.to.OperationHeader;
import tw.com.zenlatec.authsdk.to.RegistrationResponse;
import tw.com.zenlatec.authsdk.to.Version;
import tw.com.zenlatec.authsdk.utils.JsonUtils;

public final class RegistrationCallback implements ResponseCallback {
    public final AuthSDKStatusResponse statusResponse;
    public final AuthSDKCallback callback;
    public final String serverData;
    public final String appId;
    public final List exts;
    public final String fcParams;

    public RegistrationCallback(AuthSDKStatusResponse authSDKStatusResponse, AuthSDKCallback authSDKCallback, String serverData, String appId, List exts, String fcParams) {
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
        AsmStatus asmStatus = asmResponse.statusCode;
        if (AsmStatus.UAF_ASM_STATUS_OK.equals(asmStatus)) {
            // An OK status implies a RegisterOut payload here. Another type would throw
            // ClassCastException and neither callback would fire.
            RegisterOut registerOut = (RegisterOut) asmResponse.responseData;
            String assertion = registerOut.assertion;
            List responses = new ArrayList();
            RegistrationResponse registrationResponse = new RegistrationResponse();
            OperationHeader operationHeader = new OperationHeader();
            // The header marks the operation as registration and echoes the context captured by
            // the constructor.
            operationHeader.setOp(Operation.REG.getOp());
            operationHeader.setServerData(this.serverData);
            operationHeader.setAppID(this.appId);
            operationHeader.setExts(this.exts);
            Version version = new Version();
            // The protocol version is hard-coded as 1.1 in every registration header.
            version.setMajor(1);
            version.setMinor(1);
            operationHeader.setUpv(version);
            registrationResponse.setHeader(operationHeader);
            registrationResponse.setFcParams(this.fcParams);
            List assertions = new ArrayList();
            AuthenticatorAssertion authenticatorRegistrationAssertion = new AuthenticatorRegistrationAssertion();
            // The registration assertion is forwarded as received and tagged with the UAFV1TLV
            // scheme. Nothing is parsed or checked here.
            authenticatorRegistrationAssertion.setAssertionScheme("UAFV1TLV");
            authenticatorRegistrationAssertion.setAssertion(assertion);
            assertions.add(authenticatorRegistrationAssertion);
            registrationResponse.setAssertions(assertions);
            // The response is added only after it is fully built, so the JSON holds exactly this
            // one object.
            responses.add(registrationResponse);
            this.callback.onSuccess(JsonUtils.gson.toJson(responses));
            return;
        }
        // getStatusCodeByC turns the ASM status into the SDK code. The same statusResponse object
        // passed in by the caller is mutated rather than copied.
        this.statusResponse.setStatusCode(AuthSDKStatusCode.getStatusCodeByC(asmStatus));
        this.statusResponse.setDetail(asmResponse.detail);
        this.statusResponse.setData(asmResponse.responseData);
        // Failure returns the raw responseData as well, so the caller sees whatever payload the
        // ASM attached to the error.
        this.callback.onError(this.statusResponse);
    }
}
