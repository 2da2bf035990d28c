/*
 * Drives registration and authentication by launching the chosen authenticator's Activity and
 * later passing its result back to the caller's handler. One shared instance holds the handler for
 * the operation in progress. startRegistration or startAuthentication stores that handler and
 * starts the Activity, and sendAuthResult then posts a RegisterResponse or SignResponse to the
 * matching handler. getAuthenticatorInfo reports separately whether the fingerprint or pattern
 * authenticator is active and usable on this device. Building the object also generates AES key
 * material under two fixed aliases.
 */
package authenticator;

import android.app.KeyguardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;

import app.asm.AuthResponseHandler;
import app.asm.RegisterResponseHandler;

import authenticator.handler.RegisterHandler;
import authenticator.handler.SignHandler;

import fido.model.GetInfoResponse;
import fido.model.RegisterRequest;
import fido.model.RegisterResponse;
import fido.model.SignRequest;
import fido.model.SignResponse;

import internal.InternalAuthenticator;
import internal.UafCommandStatus;

import java.io.Serializable;

import tw.com.zenlatec.authsdk.AuthSDK;
import tw.com.zenlatec.authsdk.R;
import tw.com.zenlatec.authsdk.constants.AuthenticatorStatus;
import tw.com.zenlatec.authsdk.exception.InvalidArgumentException;
import tw.com.zenlatec.authsdk.utils.AuthUtils;
import tw.com.zenlatec.authsdk.utils.KeyStoreCrypto;

public final class UafAuthenticator {

    /**
     * Created once in the static initializer; sendAuthResult always delivers through this object,
     * so handlers stored on any other instance are never reached.
     */
    public static final UafAuthenticator instance;
    // 註冊的 handler
    public RegisterHandler  registrationHandler;

    /**
     * Holds the handler of the latest startAuthentication call; each new call replaces it, so an
     * earlier pending request stops receiving results.
     */
    public SignHandler  authenticationHandler;

    // AES 金鑰別名
    public final String aesKeyAlias;
    // AES IV 別名
    public final String aesIvAlias;

    static {
        instance = new UafAuthenticator();
    }

    /**
     * Runs for the static instance at class load; if key generation throws, the exception is
     * dropped and construction still completes, so callers get no sign of the failure.
     */
    public UafAuthenticator() {
        this.aesKeyAlias = "UafAuthenticator_AES_Key";
        this.aesIvAlias = "UafAuthenticator_AES_IV";
        this.registrationHandler = null;
        this.authenticationHandler = null;

        try {
            // 傳入 AES Key 與 IV 別名
            KeyStoreCrypto.generateAndStoreKeys(this.aesKeyAlias, this.aesIvAlias);
        } catch (Exception e) {
            // 例外處理：忽略錯誤
            e.getMessage();
        }
    }

    // 開始註冊動作
    public final void startRegistration(RegisterRequest request, RegisterResponseHandler handler) throws InvalidArgumentException {
        // 建立註冊 handler
        registrationHandler = new RegisterHandler(request, handler);

        // 取得指定的 InternalAuthenticator
        InternalAuthenticator internalAuthenticator = InternalAuthenticator.fromIndex(request.authenticatorIndex);
        // 啟動對應的 RegisterActivity
        Intent intent = new Intent(AuthSDK.getCONTEXT(), internalAuthenticator.registerActivity);
        // The handler was stored before fromIndex ran, so an unknown index throws
        // InvalidArgumentException after the previous registration handler has already been
        // replaced.
        intent.putExtra("userNameHashStr", request.userNameHashStr);
        intent.putExtra("userNameDisplayStr", request.displayName);
        intent.putExtra("isRegister", true);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an Activity is started from a context that
        // is not an Activity, for example an application context; without it startActivity throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AuthSDK.getCONTEXT().startActivity(intent);
    }

    // 開始身份驗證動作
    public final void startAuthentication(SignRequest request, AuthResponseHandler handler) throws InvalidArgumentException {
        // 建立身份驗證 handler
        authenticationHandler = new SignHandler(request, handler);

        // 取得指定的 InternalAuthenticator
        InternalAuthenticator internalAuthenticator = InternalAuthenticator.fromIndex(request.authenticatorIndex);
        // 啟動對應的 SignActivity
        Intent intent = new Intent(AuthSDK.getCONTEXT(), internalAuthenticator.authActivity);
        // Only authentication passes the plain userName; registration sends just the hash and the
        // display name.
        intent.putExtra("userName", request.userName);
        intent.putExtra("userNameHashStr", request.userNameHashStr);
        intent.putExtra("userNameDisplayStr", request.displayName);
        intent.putExtra("isRegister", false);
        // The transactions travel in a nested Bundle under txDataBundle and then txData; the cast
        // throws ClassCastException here if request.transactions is not Serializable, by which
        // point authenticationHandler has already been replaced.
        Bundle bundle = new Bundle();
        bundle.putSerializable("txData", (Serializable) request.transactions);
        intent.putExtra("txDataBundle", bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AuthSDK.getCONTEXT().startActivity(intent);
    }

    // 取得指定驗證器資訊
    public static GetInfoResponse getAuthenticatorInfo(InternalAuthenticator internalAuthenticator, boolean isUseAndroidKeyStore) {
        // 建立回應物件
        GetInfoResponse response = new GetInfoResponse();
        // For both authenticator kinds the index, AAID, flag and type name are filled the same
        // way; only authenticatorStatus depends on the device checks below.
        response.authenticatorIndex = internalAuthenticator.index;

        // 指紋驗證器
        if (internalAuthenticator == InternalAuthenticator.FINGER_AUTHENTICATOR) {
            // 從字串資源取得是否啟用指紋驗證
            String biometricActive = AuthSDK.getCONTEXT().getString(R.string.zenlatec_fido_biometric_active);
            // Starts false and becomes true only when a biometric permission is granted,
            // canAuthenticate returns BIOMETRIC_SUCCESS and the keyguard is secure; every other
            // path leaves it false.
            boolean isDeviceSecure = false;
            // 檢查是否有 USE_FINGERPRINT 或 USE_BIOMETRIC 權限
            if (AuthSDK.getCONTEXT().checkSelfPermission("android.permission.USE_FINGERPRINT") == PackageManager.PERMISSION_GRANTED || AuthSDK.getCONTEXT().checkSelfPermission("android.permission.USE_BIOMETRIC") == PackageManager.PERMISSION_GRANTED) {
                // 取得 BiometricManager 物件
                BiometricManager biometricManager = BiometricManager.from(AuthSDK.getCONTEXT());
                // 檢查是否支援指紋驗證
                int bioStatus = biometricManager.canAuthenticate(AuthUtils.biometricTierCode(isUseAndroidKeyStore));
                // 根據不同的檢查結果進行處理
                switch (bioStatus) {
                    // The labeled blocks pick the result. A secure keyguard sets true and breaks
                    // out of keyguardCheck, falling into the break of the error cases below. A
                    // null or unsecured keyguard breaks keyguardNotSecure, sets false and leaves
                    // the switch.
                    case BiometricManager.BIOMETRIC_SUCCESS:
                        // 取得 KeyguardManager 物件
                        keyguardCheck: {
                            KeyguardManager keyguardManager = (KeyguardManager) AuthSDK.getCONTEXT().getSystemService("keyguard");
                            if (keyguardManager != null) {
                                keyguardNotSecure:
                                {
                                    // 檢查是否已設置鎖定螢幕密碼
                                    if (!keyguardManager.isKeyguardSecure()) {
                                        break keyguardNotSecure;
                                    }

                                    isDeviceSecure = true;
                                    break keyguardCheck;
                                }
                            }

                            isDeviceSecure = false;
                            break;
                    }

                    // These known non-success states are not logged; isDeviceSecure stays false,
                    // which gives DEVICE_NOT_SUPPORT unless the resource is N.
                    case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                    case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                    case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                        break;

                    // Any other status is only logged and is otherwise treated like the errors
                    // above.
                    default:
                        // 記錄錯誤訊息
                        String logMessage = "unknown bio status : " + bioStatus;
                        Log.e("UafAuthenticator", logMessage);
                }

            }

            // 根據是否啟用指紋驗證與鎖定螢幕密碼結果，設定驗證器狀態
            if (!TextUtils.equals("N", biometricActive)) {
                // Only an exact N in the resource disables the authenticator. For example,
                // resource Y with BIOMETRIC_SUCCESS and a secure keyguard gives SUPPORT, and Y
                // with no enrolled fingerprint gives DEVICE_NOT_SUPPORT. N gives INACTIVE whatever
                // the device state.
                if (!isDeviceSecure) {
                    response.authenticatorStatus = AuthenticatorStatus.DEVICE_NOT_SUPPORT;
                } else {
                    response.authenticatorStatus = AuthenticatorStatus.SUPPORT;
                }
            } else {
                response.authenticatorStatus = AuthenticatorStatus.INACTIVE;
            }
        // 圖形鎖驗證器
        } else if (internalAuthenticator == InternalAuthenticator.PATTERN_AUTHENTICATOR) {
            // 從字串資源取得是否啟用圖形鎖
            String patternLockActive = AuthSDK.getCONTEXT().getString(R.string.zenlatec_fido_pattern_lock_active);
            // 取得 KeyguardManager 物件
            KeyguardManager keyguardManager = (KeyguardManager) AuthSDK.getCONTEXT().getSystemService("keyguard");
            // Unlike the fingerprint branch, this one checks no permission or biometric hardware,
            // only whether a secure lock screen is set; a null KeyguardManager counts as not
            // secure.
            boolean isKeyguardSecure;
            // 檢查是否已設置鎖定螢幕密碼
            if (keyguardManager != null && keyguardManager.isKeyguardSecure()) {
                isKeyguardSecure = true;
            } else {
                isKeyguardSecure = false;
            }
            // 設定驗證器狀態
            if (!TextUtils.equals("N", patternLockActive)) {
                // Same rule as for fingerprint: an exact N gives INACTIVE, and otherwise the
                // keyguard result chooses SUPPORT or DEVICE_NOT_SUPPORT.
                if (!isKeyguardSecure) {
                    response.authenticatorStatus = AuthenticatorStatus.DEVICE_NOT_SUPPORT;
                } else {
                    response.authenticatorStatus = AuthenticatorStatus.SUPPORT;
                }
            } else {
                response.authenticatorStatus = AuthenticatorStatus.INACTIVE;
            }

        }

        // 設定 AAID、userVerification 與 description
        response.aaid = "006E#0001";
        // Copied straight from the enum constant, for example 2 and biometry for
        // FINGER_AUTHENTICATOR; the AAID above is the same for both kinds.
        response.userVerification = internalAuthenticator.flagValue;
        response.description = internalAuthenticator.typeName;

        return response;
    }

    // 發送認證結果
    public static void sendAuthResult(UafCommandStatus commandStatus, Boolean isRegister, BiometricPrompt.CryptoObject cryptoObject) {
        // Must follow the matching start call, because the target handler field is null until
        // startRegistration or startAuthentication has run. A null isRegister throws
        // NullPointerException on unboxing.
        if (isRegister) {
            // 註冊回應
            Message message = new Message();
            // Registration responses carry only the status; cryptoObject is passed on only for
            // authentication.
            RegisterResponse response = new RegisterResponse();
            response.statusCode = commandStatus;
            message.obj = response;
            // 發送給 registrationHandler
            instance.registrationHandler.sendMessage(message);
        } else {
            // 身份驗證回應
            Message message = new Message();
            SignResponse response = new SignResponse();
            response.statusCode = commandStatus;
            response.cryptoObject = cryptoObject;
            message.obj = response;
            // 發送給 authenticationHandler
            instance.authenticationHandler.sendMessage(message);
        }
    }
}
