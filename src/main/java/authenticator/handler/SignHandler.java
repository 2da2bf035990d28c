/*
 * Completes an authentication when a result message arrives. On an OK status it decrypts the key
 * handle with the stored AES key and IV, checks its access token, and loads the user's record. It
 * then hashes any plain-text transaction and builds the TLV-encoded signed data with a fresh nonce
 * and the next counter. The data is signed either through the response's CryptoObject or with the
 * user's keystore key. Success saves the new counter and clears failure counts, while denial, an
 * invalidated key or any other failure only changes the status; each branch hands the response to
 * the callback.
 */
package authenticator.handler;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.biometric.BiometricPrompt;

import app.asm.AuthResponseHandler;

import app.storage.KeyStorage;

import internal.AuthConstants;
import internal.UafCommandStatus;
import authenticator.UafAuthenticator;
import dao.AuthenticatorDao;
import authenticator.storage.AuthenticatorStorage;

import fido.model.AssertionInfo;
import fido.model.Counters;
import fido.model.RawKeyHandle;
import fido.model.ResultCallback;
import fido.model.SignRequest;
import fido.model.SignResponse;
import fido.model.SignedData;

import java.nio.charset.StandardCharsets;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import tw.com.zenlatec.authsdk.AuthSDK;
import tw.com.zenlatec.authsdk.constants.AuthenticationAlgorithms;
import tw.com.zenlatec.authsdk.to.Transaction;
import tw.com.zenlatec.authsdk.utils.AuthUtils;
import tw.com.zenlatec.authsdk.utils.Base64Utils;
import tw.com.zenlatec.authsdk.utils.HexUtils;
import tw.com.zenlatec.authsdk.utils.JsonUtils;
import tw.com.zenlatec.authsdk.utils.KeyStoreCrypto;
import tw.com.zenlatec.authsdk.utils.KeyStoreUtils;
import tw.com.zenlatec.authsdk.utils.RsaOaepUtils;
import tw.com.zenlatec.authsdk.utils.Sha256Utils;
import tw.com.zenlatec.authsdk.utils.TimeInfo;
import tw.com.zenlatec.authsdk.utils.TlvEncoder;

/**
 * Runs on the Looper of the creating thread, and each instance serves one SignRequest and one
 * callback.
 */
public final class SignHandler extends Handler {
    /**
     * This is the same identifier RegisterHandler writes into registration data.
     */
    public final String aaid;
    public final SignRequest request;
    public final ResultCallback callback;

    public SignHandler(SignRequest signRequest, AuthResponseHandler authResponseHandler) {
        this.request = signRequest;
        this.callback = authResponseHandler;
        this.aaid = "006E#0001";
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        // message.obj must be a SignResponse, whose status and optional CryptoObject come from the
        // sender.
        SignResponse signResponse = (SignResponse) message.obj;
        UafCommandStatus uafCommandStatus = signResponse.statusCode;
        try {
            int signCounter;
            UafAuthenticator uafAuthenticator = UafAuthenticator.instance;
            SignRequest signRequest = this.request;
            String keyHandle = signRequest.keyHandle;
            String finalChallengeHash = signRequest.finalChallengeHash;
            String khAccessToken = signRequest.khAccessToken;
            String userNameHash = signRequest.userNameHashStr;
            List<Transaction> transactions = signRequest.transactions;
            String userName = signRequest.userName;
            AuthenticationAlgorithms authenticationAlgorithms = AuthConstants.signAlgorithm;
            List<String> requireSignExtsDataList = signRequest.requireSignExtsDataList;
            signRequest.toString();
            signResponse.toString();
            TimeInfo timeInfo = TimeInfo.instance;
            Date date = timeInfo.date;
            // TimeInfo keeps a base date and the elapsedRealtime at which it was last updated. The
            // shared Date is advanced in place by the time elapsed since then, e.g. base 1000,
            // elapsedMillis 500 and elapsedRealtime 800 give 1300, and 800 is stored. Without a
            // base date, the device clock is used.
            if (date == null) {
                date = Calendar.getInstance(Locale.ENGLISH).getTime();
            } else {
                date.setTime((date.getTime() + SystemClock.elapsedRealtime()) - timeInfo.elapsedMillis);
                timeInfo.elapsedMillis = SystemClock.elapsedRealtime();
            }
            date.toString();
            if (uafCommandStatus.equals(UafCommandStatus.UAF_CMD_STATUS_OK)) {
                byte[] aesKey = RsaOaepUtils.decryptRsaOaep(KeyStorage.loadKey(uafAuthenticator.aesKeyAlias), KeyStoreUtils.getPrivateKey("Auth_SDK_Alias"));
                byte[] aesIv = RsaOaepUtils.decryptRsaOaep(KeyStorage.loadKey(uafAuthenticator.aesIvAlias), KeyStoreUtils.getPrivateKey("Auth_SDK_Alias"));
                // This reverses RegisterHandler's key handle: hex to bytes, AES-GCM decryption
                // with the unwrapped key and IV, then JSON parsing into a RawKeyHandle.
                byte[] keyHandleBytes = KeyStoreCrypto.decryptAesGcm(HexUtils.fromHex(keyHandle), aesKey, aesIv);
                RawKeyHandle rawKeyHandle = (RawKeyHandle) JsonUtils.fromJson(new String(keyHandleBytes, StandardCharsets.UTF_8), RawKeyHandle.class);
                rawKeyHandle.toString();
                // The caller's access token must equal the one sealed in the key handle. Otherwise
                // the request ends with ACCESS_DENIED before any record is read or changed.
                if (khAccessToken.equals(rawKeyHandle.getKhAccessToken())) {
                    AuthenticatorDao authenticatorDao = new AuthenticatorDao(AuthSDK.getCONTEXT());
                    // The record is found by user name, and its stored counter plus one is signed,
                    // e.g. the stored 1 after registration gives 2.
                    AuthenticatorStorage record = authenticatorDao.findRecordByUser(userName);
                    String keyId = record.keyId;
                    signCounter = record.signCounter + 1;
                    String tcHash;
                    if (transactions == null || transactions.isEmpty()) {
                        tcHash = null;
                    } else {
                        tcHash = null;
                        // The loop has no break, so the last text/plain transaction sets tcHash:
                        // its Base64 content is decoded to UTF-8 text, hashed with SHA-256 and
                        // Base64-encoded.
                        for (Transaction transaction : transactions) {
                            if (TextUtils.equals("text/plain", transaction.getContentType())) {
                                transaction.getContent();
                                tcHash = Base64Utils.encodeBase64(Sha256Utils.sha256(Base64Utils.decodeBase64ToUtf8(transaction.getContent())));
                            }
                        }
                    }
                    SignedData signedData = new SignedData();
                    signedData.aaid = this.aaid;
                    AssertionInfo assertionInfo = new AssertionInfo();
                    assertionInfo.authenticatorVersion = 1;
                    // Mode 2 marks that a transaction hash is included, and mode 1 is used
                    // otherwise, as at registration.
                    assertionInfo.authenticationMode = tcHash != null ? 2 : 1;
                    assertionInfo.signatureAlgAndEncoding = authenticationAlgorithms.getAuthAlgoCode();
                    signedData.assertionInfo = assertionInfo;
                    Pattern pattern = AuthUtils.HEX_ID_PATTERN;
                    SecureRandom secureRandom = new SecureRandom();
                    byte[] nonceBytes = new byte[32];
                    secureRandom.nextBytes(nonceBytes);
                    // Thirty-two random bytes form the authenticator nonce, passed through a
                    // Base64 encode and decode before they are stored.
                    signedData.authnrNonce = Base64Utils.decodeBase64(Base64Utils.encodeBase64(nonceBytes));
                    signedData.finalChallengeHash = finalChallengeHash;
                    signedData.tcHash = tcHash;
                    signedData.keyID = keyId;
                    Counters counters = new Counters();
                    counters.signCounter = signCounter;
                    signedData.counters = counters;
                    signedData.requireSignExtsDataList = requireSignExtsDataList;
                    byte[] signedDataBytes = TlvEncoder.encodeAuthentication(signedData);
                    byte[] sign;
                    BiometricPrompt.CryptoObject cryptoObject = signResponse.cryptoObject;
                    // Without a CryptoObject, the key is fetched from the keystore under the alias
                    // RegisterHandler created. With one, the Signature the response carries is
                    // used, and the CryptoObject is cleared once it has signed.
                    if (cryptoObject == null) {
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("RegisterHandler_Alias_");
                        stringBuilder.append(userNameHash);
                        PrivateKey privateKey = KeyStoreUtils.getPrivateKey(stringBuilder.toString());
                        Signature signature = Signature.getInstance("SHA256withECDSA");
                        signature.initSign(privateKey);
                        signature.update(signedDataBytes);
                        sign = signature.sign();
                    } else {
                        try {
                            cryptoObject.getSignature().update(signedDataBytes);
                            sign = signResponse.cryptoObject.getSignature().sign();
                            signResponse.cryptoObject = null;
                        } catch (SignatureException e) {
                            // A SignatureException whose cause says the key user was not
                            // authenticated is reported as KEY_DISAPPEARED_PERMANENTLY. Any other
                            // signature failure is rethrown to the outer catch, which reports
                            // ERR_UNKONW.
                            if (e.getCause() != null && TextUtils.equals(e.getCause().getMessage(), "Key user not authenticated")) {
                                signResponse.statusCode = UafCommandStatus.UAF_CMD_STATUS_KEY_DISAPPEARED_PERMANENTLY;
                                this.callback.onResponse(signResponse);
                                return;
                            }
                            throw e;
                        }
                    }
                    String assertion = TlvEncoder.encodeMessage(signedDataBytes, sign);
                    // The record is updated only after a signature exists, so failed attempts
                    // leave the stored counter unchanged, and success clears both failure counts.
                    record.errorCount = 0;
                    record.attemptFailureCount = 0;
                    record.signCounter = signCounter;
                    authenticatorDao.saveRecord(record);
                    signResponse.assertion = assertion;
                    signResponse.toString();
                } else {
                    signResponse.statusCode = UafCommandStatus.UAF_CMD_STATUS_ACCESS_DENIED;
                    this.callback.onResponse(signResponse);
                    return;
                }
            } else {
                // A non-OK status from the sender is forwarded unchanged, without decrypting or
                // signing anything.
                this.callback.onResponse(signResponse);
                return;
            }
        } catch (Exception e) {
            Log.e("SignHandler", e.toString());
            // Any decryption, parsing, lookup, encoding or storage exception turns the status into
            // ERR_UNKONW, and the response is still delivered.
            signResponse.statusCode = UafCommandStatus.UAF_CMD_STATUS_ERR_UNKONW;
            this.callback.onResponse(signResponse);
            return;
        }
        this.callback.onResponse(signResponse);
    }
}
