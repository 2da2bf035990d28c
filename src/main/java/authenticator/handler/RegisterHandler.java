/*
 * Completes a registration when a result message arrives. On an OK status it creates a per-user EC
 * key in the Android keystore. It then seals the user name and access token into an AES-GCM
 * encrypted key handle, reserves an unused key ID, and signs the TLV-encoded registration data
 * with an embedded key. Finally it stores a counter row in the AuthenticatorStorage table. Each
 * branch passes the response to the callback: unchanged for a non-OK status, filled with
 * assertion, key handle and registration data on success, or marked ERR_UNKONW when a step throws.
 */
package authenticator.handler;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.asm.RegisterResponseHandler;

import app.storage.KeyStorage;

import internal.AuthConstants;
import internal.UafCommandStatus;
import authenticator.UafAuthenticator;

import fido.model.AssertionInfo;
import fido.model.Counters;
import fido.model.KeyRegistrationData;
import fido.model.RawKeyHandle;
import fido.model.RegisterRequest;
import fido.model.RegisterResponse;
import fido.model.ResultCallback;

import java.nio.charset.Charset;
import java.security.Key;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.Signature;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import tw.com.zenlatec.authsdk.AuthSDK;
import tw.com.zenlatec.authsdk.constants.AuthenticationAlgorithms;
import tw.com.zenlatec.authsdk.constants.PublicKeyRepresentationFormats;
import tw.com.zenlatec.authsdk.storage.SecureStorage;
import tw.com.zenlatec.authsdk.utils.AuthDatabaseHelper;
import tw.com.zenlatec.authsdk.utils.AuthUtils;
import tw.com.zenlatec.authsdk.utils.Base64Utils;
import tw.com.zenlatec.authsdk.utils.HexUtils;
import tw.com.zenlatec.authsdk.utils.JsonUtils;
import tw.com.zenlatec.authsdk.utils.KeyStoreCrypto;
import tw.com.zenlatec.authsdk.utils.KeyStoreUtils;
import tw.com.zenlatec.authsdk.utils.RsaOaepUtils;
import tw.com.zenlatec.authsdk.utils.TlvEncoder;

/**
 * Runs its messages on the Looper of the thread that created it, and each instance serves one
 * RegisterRequest and one callback.
 */
public final class RegisterHandler extends Handler {
    /**
     * This identifier is copied into every KeyRegistrationData built here, and SignHandler puts
     * the same value into its signed data.
     */
    public final String aaid;
    public final RegisterRequest request;
    public final ResultCallback callback;

    public RegisterHandler(RegisterRequest registerRequest, RegisterResponseHandler registerResponseHandler) {
        this.request = registerRequest;
        this.callback = registerResponseHandler;
        this.aaid = "006E#0001";
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        // message.obj must be a RegisterResponse, and the status set by the sender decides whether
        // a key is created at all.
        RegisterResponse registerResponse = (RegisterResponse) message.obj;
        UafCommandStatus uafCommandStatus = registerResponse.statusCode;
        try {
            UafAuthenticator uafAuthenticator = UafAuthenticator.instance;
            RegisterRequest registerRequest = this.request;
            String userName = registerRequest.userName;
            String finalChallengeHash = registerRequest.finalChallengeHash;
            String khAccessToken = registerRequest.kHAccessToken;
            String userNameHash = registerRequest.userNameHashStr;
            AuthenticationAlgorithms authenticationAlgorithms = AuthConstants.signAlgorithm;
            PublicKeyRepresentationFormats publicKeyRepresentationFormats = AuthConstants.keyFormat;
            List<String> requireSignExtsDataList = registerRequest.requireSignExtsDataList;
            registerRequest.toString();
            registerResponse.toString();
            if (uafCommandStatus.equals(UafCommandStatus.UAF_CMD_STATUS_OK)) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("RegisterHandler_Alias_");
                stringBuilder.append(userNameHash);
                // The alias is RegisterHandler_Alias_ plus the user-name hash. SignHandler
                // rebuilds exactly this alias to find the signing key, so the two must stay in
                // step.
                KeyStoreUtils.createEcKey(stringBuilder.toString(), this.request.authenticatorIndex);
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append("RegisterHandler_Alias_");
                stringBuilder2.append(userNameHash);
                Pattern pattern = AuthUtils.HEX_ID_PATTERN;
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
                // The public key is read back from the certificate the keystore holds for the new
                // alias, and its encoded bytes become pubKey below.
                Key publicKey = keyStore.getCertificate(stringBuilder2.toString()).getPublicKey();
                publicKey.toString();
                HexUtils.toHex(publicKey.getEncoded());
                RawKeyHandle rawKeyHandle = new RawKeyHandle();
                rawKeyHandle.setUserName(userName);
                rawKeyHandle.setKhAccessToken(khAccessToken);
                rawKeyHandle.toString();
                String rawKeyHandleJson = JsonUtils.gson.toJson(rawKeyHandle);
                // The AES key and IV are stored wrapped with RSA-OAEP and are unwrapped with the
                // Auth_SDK_Alias private key. SignHandler unwraps them the same way to open the
                // key handle.
                byte[] aesKey = RsaOaepUtils.decryptRsaOaep(KeyStorage.loadKey(uafAuthenticator.aesKeyAlias), KeyStoreUtils.getPrivateKey("Auth_SDK_Alias"));
                byte[] aesIv = RsaOaepUtils.decryptRsaOaep(KeyStorage.loadKey(uafAuthenticator.aesIvAlias), KeyStoreUtils.getPrivateKey("Auth_SDK_Alias"));
                Charset utf8 = Charset.forName("UTF-8");
                // The key handle is the hex form of the AES-GCM ciphertext of the JSON holding the
                // user name and access token, and only this encrypted form is returned.
                String keyHandle = HexUtils.toHex(KeyStoreCrypto.encryptAesGcm(rawKeyHandleJson.getBytes(utf8), aesKey, aesIv));
                SQLiteOpenHelper helper = AuthDatabaseHelper.getInstance(AuthSDK.getCONTEXT());
                String prepareKeyID;
                boolean keyIdTaken;
                // Draw random key IDs until one is not yet stored
                do {
                    // Each round draws 32 random bytes, Base64-encodes them and checks that value
                    // against existing keyID rows with a bound query parameter. The cursor is
                    // closed every round before the next draw.
                    SecureRandom secureRandom = new SecureRandom();
                    byte[] randomBytes = new byte[32];
                    secureRandom.nextBytes(randomBytes);
                    prepareKeyID = Base64Utils.encodeBase64(randomBytes);
                    Cursor cursor = helper.getWritableDatabase().rawQuery("SELECT * FROM AuthenticatorStorage WHERE keyID = ? ", new String[]{prepareKeyID});
                    keyIdTaken = cursor.getCount() > 0;
                    cursor.close();
                } while (keyIdTaken);
                KeyRegistrationData keyRegistrationData = new KeyRegistrationData();
                keyRegistrationData.aaid = this.aaid;
                keyRegistrationData.finalChallengeHash = finalChallengeHash;
                keyRegistrationData.pubKey = Base64Utils.encodeBase64(publicKey.getEncoded());
                keyRegistrationData.keyId = prepareKeyID;
                Counters counters = new Counters();
                // A new registration starts with regCounter 0 and signCounter 1, matching the
                // signCounter of 1 stored in the row below. SignHandler adds one per signature, so
                // the first assertion carries 2.
                counters.regCounter = 0;
                counters.signCounter = 1;
                keyRegistrationData.counters = counters;
                keyRegistrationData.requireSignExtsDataList = requireSignExtsDataList;
                AssertionInfo assertionInfo = new AssertionInfo();
                // Registration always uses authenticationMode 1, which is also the value
                // SignHandler uses when no transaction text is present.
                assertionInfo.authenticationMode = 1;
                assertionInfo.authenticatorVersion = 1;
                assertionInfo.signatureAlgAndEncoding = authenticationAlgorithms.getAuthAlgoCode();
                assertionInfo.publicKeyAlgAndEncoding = publicKeyRepresentationFormats.getFormatCode();
                keyRegistrationData.assertionInfo = assertionInfo;
                keyRegistrationData.toString();
                byte[] krdBytes = TlvEncoder.encodeRegistration(keyRegistrationData);
                Signature signature = Signature.getInstance("SHA256withECDSA");
                // The registration data is signed with the embedded private key from SecureStorage
                // rather than the new user key. The signature and the TLV bytes are then combined
                // into the assertion.
                signature.initSign(SecureStorage.loadEmbeddedPrivateKey());
                signature.update(krdBytes);
                byte[] sign = signature.sign();
                Base64Utils.encodeBase64(sign);
                String assertion = TlvEncoder.encodeWithPublicKey(krdBytes, sign);
                Date date = new Date();
                date.toString();
                ContentValues contentValues = new ContentValues();
                contentValues.put("username", userName);
                contentValues.put("keyID", prepareKeyID);
                contentValues.put("signCounter", Integer.valueOf(1));
                contentValues.put("createTime", Long.valueOf(date.getTime()));
                contentValues.put("errorCount", Integer.valueOf(0));
                contentValues.put("attemptFailureCountPerRound", Integer.valueOf(0));
                // The row is inserted only after the assertion is built, so an exception in any
                // earlier step leaves no row. errorCount and the per-round failure count start at
                // zero.
                helper.getWritableDatabase().insert("AuthenticatorStorage", null, contentValues);
                registerResponse.assertion = assertion;
                registerResponse.keyHandle = keyHandle;
                registerResponse.krd = keyRegistrationData;
                registerResponse.toString();
            } else {
                // Any non-OK status from the sender is passed through untouched, and no key is
                // created.
                this.callback.onResponse(registerResponse);
                return;
            }
        } catch (Exception e) {
            Log.e("RegisterHandler", e.toString());
            // Any keystore, crypto, encoding or database exception replaces the status with
            // ERR_UNKONW, and the response is still delivered.
            registerResponse.statusCode = UafCommandStatus.UAF_CMD_STATUS_ERR_UNKONW;
            this.callback.onResponse(registerResponse);
            return;
        }
        this.callback.onResponse(registerResponse);
    }
}
