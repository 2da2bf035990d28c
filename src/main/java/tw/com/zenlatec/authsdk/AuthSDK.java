/*
 * Exposes a static, Android-side client API over an ASM layer reached through AsmCommunicator:
 * discovery, registration, authentication, deregistration, policy checks, registration-data sync
 * and language settings. Registration and authentication share one pipeline: parse a JSON list of
 * UAF requests, keep the one whose version is 1.1, check the app key hash against a remotely
 * fetched trusted-facet list, and build a base64 final challenge. They then query the ASM for its
 * authenticators and the user's registration, apply the request policy, and hand the ASM request
 * to a callback. initialize must run first, because it stores the Context that database,
 * preference, resource and network calls read later. Public entry points catch every exception and
 * report it as an AuthSDKStatusCode, through the returned response or through the callback's
 * onError.
 */
package tw.com.zenlatec.authsdk;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import app.asm.AsmCommunicator;
import app.uaf.callback.AuthenticationCallback;
import app.uaf.callback.RegistrationCallback;
import app.asm.storage.AsmStorageDao;
import internal.AuthConstants;
import internal.InternalAuthenticator;
import app.asm.message.AsmRequest;
import app.asm.message.AuthenticateIn;
import app.asm.message.AuthenticatorInfo;
import app.asm.message.BoolHolder;
import app.asm.message.Deregister;
import app.asm.message.DeregisterIn;
import app.asm.message.GetInfoOut;
import app.asm.message.GetRegistrationsIn;
import app.asm.message.GetRegistrationsOut;
import app.asm.message.RegisterIn;
import app.asm.model.StorageRecord;
import app.strings.StringPair;
import authenticator.UafAuthenticator;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Security;
import java.security.SignatureException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.spongycastle.jce.provider.BouncyCastleProvider;

import tw.com.zenlatec.authsdk.constants.AuthSDKStatusCode;
import tw.com.zenlatec.authsdk.constants.AuthenticatorInfoStatusCode;
import tw.com.zenlatec.authsdk.constants.AuthenticatorStatus;
import tw.com.zenlatec.authsdk.exception.DeviceNotSupportedException;
import tw.com.zenlatec.authsdk.exception.DisAllowPolicyException;
import tw.com.zenlatec.authsdk.exception.HasEnrolledException;
import tw.com.zenlatec.authsdk.exception.InvalidArgumentException;
import tw.com.zenlatec.authsdk.exception.NoAllowAuthenticatorException;
import tw.com.zenlatec.authsdk.exception.NoAllowPolicyException;
import tw.com.zenlatec.authsdk.exception.NoTrustedFacetException;
import tw.com.zenlatec.authsdk.exception.NotActiveAuthenticatorFindException;
import tw.com.zenlatec.authsdk.exception.PreconditionFailedException;
import tw.com.zenlatec.authsdk.exception.RequiredFieldException;
import tw.com.zenlatec.authsdk.exception.UnSupportedVersionException;
import tw.com.zenlatec.authsdk.exception.UnknownException;
import tw.com.zenlatec.authsdk.storage.SecureStorage;
import tw.com.zenlatec.authsdk.to.AuthSDKCallback;
import tw.com.zenlatec.authsdk.to.AuthSDKStatusResponse;
import tw.com.zenlatec.authsdk.to.AuthenticationRequest;
import tw.com.zenlatec.authsdk.to.Authenticator;
import tw.com.zenlatec.authsdk.to.AuthenticatorData;
import tw.com.zenlatec.authsdk.to.ChannelBinding;
import tw.com.zenlatec.authsdk.to.DeregisterAuthenticator;
import tw.com.zenlatec.authsdk.to.DeregistrationRequest;
import tw.com.zenlatec.authsdk.to.DiscoverResponse;
import tw.com.zenlatec.authsdk.to.DiscoveryData;
import tw.com.zenlatec.authsdk.to.DoAuthReq;
import tw.com.zenlatec.authsdk.to.DoRegReq;
import tw.com.zenlatec.authsdk.to.Extension;
import tw.com.zenlatec.authsdk.to.FacetID;
import tw.com.zenlatec.authsdk.to.FinalChallengeParams;
import tw.com.zenlatec.authsdk.to.GetFacetIdResponse;
import tw.com.zenlatec.authsdk.to.GetSupportedAuthenticatorResponse;
import tw.com.zenlatec.authsdk.to.MatchCriteria;
import tw.com.zenlatec.authsdk.to.PolicyVo;
import com.bramelor.tube.data.model.api.fido.RegData1;
import tw.com.zenlatec.authsdk.to.RegistrationRequest;
import tw.com.zenlatec.authsdk.to.SyncRegDataRequest;
import tw.com.zenlatec.authsdk.to.SyncServerData;
import tw.com.zenlatec.authsdk.to.Transaction;
import tw.com.zenlatec.authsdk.to.TrustedFacets;
import tw.com.zenlatec.authsdk.to.UafRequest;
import tw.com.zenlatec.authsdk.to.Version;
import tw.com.zenlatec.authsdk.utils.AuthDatabaseHelper;
import tw.com.zenlatec.authsdk.utils.AuthUtils;
import tw.com.zenlatec.authsdk.utils.Base64Utils;
import tw.com.zenlatec.authsdk.utils.DeviceInfo;
import tw.com.zenlatec.authsdk.utils.ExceptionMessages;
import tw.com.zenlatec.authsdk.utils.GzipDecompressor;
import tw.com.zenlatec.authsdk.utils.HexUtils;
import tw.com.zenlatec.authsdk.utils.HttpFetchTask;
import tw.com.zenlatec.authsdk.utils.JsonUtils;
import tw.com.zenlatec.authsdk.utils.KeyStoreCrypto;
import tw.com.zenlatec.authsdk.utils.KeyStoreUtils;
import tw.com.zenlatec.authsdk.utils.PolicyMatcher;
import tw.com.zenlatec.authsdk.utils.Sha256Utils;
import tw.com.zenlatec.authsdk.utils.TimeInfo;
import tw.com.zenlatec.authsdk.utils.TrueTimeInitTask;

/**
 * Auth SDK.
 */
public class AuthSDK {

    private static final String TAG = "AuthSDK";
    /**
     * Configuration shared by the whole process. It is volatile so that a map installed by
     * setConfigMap is seen by every thread. The map is replaced as a whole, never merged, and
     * getConfigMap hands out this same mutable instance.
     */
    private static volatile Map<String, Object> CONFIG_MAP = new HashMap<>();


    /**
     * Every member is static, so the class is never instantiated.
     */
    private AuthSDK() {
    }


    /**
     * AuthSDK 關閉，將AuthDatabaseHelper instance 清空，使下次執行 AuthSDK 初始化時，DB 重新打開
     */
    public static void close() {
        // The flag is cleared first so that the next initialize call runs in full again. Closing
        // the database and dropping the helper singleton makes the next getInstance build a new
        // helper and reopen the database.
        sIsInitialized = false;
        AuthDatabaseHelper instance = AuthDatabaseHelper.getInstance(CONTEXT);
        instance.getWritableDatabase().close();
        AuthDatabaseHelper.instance = null;
    }

    /**
     * 透過Server推送清除認證器資料 UAF APP離線或是背景時 推送通知將註冊資料清除
     *
     * @param data 推送本體
     */
    private static void deregistrationByPush(SyncServerData data) {
        // The push payload goes to the ASM unchanged under request type 8. handleRequest runs
        // synchronously and its result is ignored. The only caller is
        // doDeregistration(SyncServerData), which has already checked the appID and the trusted
        // facet.
        AsmRequest asmRequest = new AsmRequest();
        asmRequest.requestType = 8;
        asmRequest.args = data;
        AsmCommunicator.handleRequest(asmRequest);
    }

    /**
     * 取得UAF Authenticator 資訊
     *
     * @return 取得Authenticator 資訊 回應
     */
    public static AuthSDKStatusResponse<DiscoverResponse> discover() {
        // Never throws. On any failure the status code comes from the exception, the detail holds
        // its description, and discoverData is left unset on the response.
        AuthSDKStatusResponse<DiscoverResponse> out = new AuthSDKStatusResponse<>();

        DiscoverResponse discoverResponse = new DiscoverResponse();
        AuthSDKStatusCode authSDKStatusCode = AuthSDKStatusCode.NO_ERROR;

        try {
            // Create discover data
            DiscoveryData discoverData = new DiscoveryData();
            // The client version 1.1 is the only version checkProtocolVersion accepts. The same
            // one-element array is reused below as the authenticator's supported versions, so the
            // two always agree.
            discoverData.setClientVendor("006E");
            Version clientVersion = new Version(1, 1);
            discoverData.setClientVersion(clientVersion);
            Version[] versions = new Version[]{clientVersion};
            discoverData.setSupportedUAFVersions(versions);

            // Get authenticator info from ASM
            AsmRequest asmRequest = new AsmRequest();
            // The ASM info request here carries BoolHolder(false), whereas
            // getAuthenticatorStatusBeforeAuth sends BoolHolder(true). The response is read as
            // GetInfoOut.
            asmRequest.requestType = 1;
            asmRequest.args = new BoolHolder(false);
            GetInfoOut getInfoOut = (GetInfoOut) AsmCommunicator.handleRequest(asmRequest).responseData;
            AuthenticatorInfo[] asmAuthenticators = getInfoOut.authenticators;

            AuthenticatorData[] authenticators = null;
            // Everything the ASM reports is folded into one AuthenticatorData entry. When the ASM
            // reports no authenticators, the list is empty rather than null.
            if (asmAuthenticators.length > 0) {

                // Create internal authenticator data
                AuthenticatorData authenticator = new AuthenticatorData();
                authenticator.setTitle("zenlatec uaf authenticator");
                authenticator.setAaid("006E#0001");
                authenticator.setDescription("zenlatec uaf authenticator");
                authenticator.setSupportedUAFVersions(versions);
                authenticator.setAssertionScheme("UAFV1TLV");
                authenticator.setAuthenticationAlgorithm(AuthConstants.signAlgorithm.getAuthAlgoCode().shortValue());
                authenticator.setAttestationTypes(new short[]{(short) 0x3E07});

                // The userVerification value is the sum of flagValue over all reported
                // authenticators. For example, entries whose flags are 2 and 4 give 6. If two
                // entries map to the same InternalAuthenticator, its flag is added twice.
                long userVerification = 0;
                for (int i = 0, len = asmAuthenticators.length; i < len; i++) {
                    AuthenticatorInfo authenticatorInfo = asmAuthenticators[i];
                    InternalAuthenticator internalAuthenticator;
                    internalAuthenticator = InternalAuthenticator.fromIndex(authenticatorInfo.authenticatorIndex);
                    userVerification += internalAuthenticator.flagValue;
                }
                authenticator.setUserVerification(userVerification);
                authenticator.setKeyProtection((short) 1);
                authenticator.setMatcherProtection((short) 1);
                authenticator.setAttachmentHint(1L);
                authenticator.setSecondFactorOnly(false);
                authenticator.setTcDisplay((short) 2);
                authenticator.setTcDisplayContentType("text/plain");
                authenticator.setTcDisplayPNGCharacteristics(null);

                String pngBase64Str = "iVBORw0KGgoAAAANSUhEUgAAAGQAAAAjCAYAAABiv6+AAAAABHNCSVQICAgIfAhkiAAADBhJREFUaIHtWk1s3NYR/ma4WctyUDNtmsCwHTMBkh6adukCAsW1NloXPfQSZIVeepO2KNrepD3kLO2hQG+SD0WBXrQ69hBIQhug6EWrKNGaNVCvkLRAD0WYNqnhAk0YNFnLm+WbHh5JkdzVj4MENgJ9gH74OPz43pvHmXkzj/CQUC5P2BSyCQBiqGB391b3YfXlUULhYb3YEGOZDKoCgAi1AVx/WH15lMAPuwOnyOJUIY8YThXyiOFUIY8YCuXyhG2IsRw37HRuJs51ulQy1fj4KiCmgG682elsJE+u3q0BmAdwA/Wnk3bHcazHmOcJYhNgC9AVUPczpW54nucf2pPVj0ygv17of1K91H2te7n72ib39le29/aCvGjUrzlAXkk1+30lzVHvuOY4VWaaBWDpFgqg1OaO57WOm6CK6ywBNA1QwL1ePd2fKdddJogNwOfevcaovj4oT4FCNuNoJw81fnadCFWAQCI2gA1Ah6y7kPVIrAqAAKDiOHNk8Go06Ph3lYDqGaa5iuM0Dp+E/QWAqoPiOQSXv2c/s7duy/jZ+XJ54no6JC6XJ2wRY4sIZvyOGGcMmpty3ZU3O50GECvu7DpRdnyD4jn8w/1J7fGZy4ufPP2tGdSfGhlyV1x3gQiLqfkIANTjSWTCQtwHNT6+B2DlZDzjADCj7zlLlOI51GRpwdRAiMz4XwPGaqH/aUb+muNUD5QxAkQmGbx6zXGqh0i0E/77nybPFMTYmi6VTEB/fQUxttJ9yYMJCxXXXQDiBTW82D74zsu4+8L38cnTz1uP3/37esyfhuM4FkEWc81WPFatjDQyX+sxPGLGPEScuTdSIeXyhJ0XjFFxnSUC2d/+069w5S+/w4W/vt4AAGbKKEMJVkTQEMFGuj0vl6B+oQ3w1Qt/fb3xwvav/aSdyFTjYwsAUGRaTCtDRNoiqqkEKxAJorYW93otPdiUMkQC3SfV/Kz4eMJ/5t6HVsyfRpFpdZTip0sl89AxjMCD8gxtDKdLJVOJsZ6zBgAiRUEr6vydd/C1f7/d3uncXNHtZMVyItISJZuiL7vMZBPp+0RkOY5jYRTqT3XvAN0XSqWWGj97O34GoFkAS0Q0l3pHO+3vyuWJNUMK1Z3OzRUAqLiTs2nqAYUHpu9nf1x54p+d28X9wLr4zh8S/lh2yDqkEI6PLzLFvuhoRKbqgXiGFHLUCw0xlhNFiQR9JXUAoJBNGAdyRDRnGAeTN8RjKBNiHHYb23t7QcV11gBajPiscnnCzggpWUtfRpOd9gXJGESkvdtJpWbqTwQvus5aYgUSxWcXXR4E2IdNcB6aB8uj7h3FM2SyMrYxMgMJUWrVCGhkRHMcRKQ1lLciDH3SAj6fvg5DPjSCORYn4I9hwDgwI5GZO+BJmUtIV0Tah70yzyMirZPwHOrUBdIVyI2R90TaO51O0tEB4Ofvh6G6Hv+8e/XHzbuWWx9gcHWnc7MeiSXPEMiect1afO04jsWQuXRfPM/zMwvEoPlMp1b/Y2P1zhJW71ij+NPBxHSpZOb5gQP/eNBOTYL6eMQEBCHC+lB7hFE8gLw3SjbPc2hyMURYN8C1oRsiAffuzaSbPM/zK+5kO/6CiKjKTAGg9t5++ZfTwYUXq1ry1evYvQAAUErW0maNCesVd7IloIAhcxlHKLSmB4YNAuYAPcmV8uRtiGzun3vy/O3+/xYGxXOA3hs9kec3mNanXLdFUB8r0Cxl+GUzH/FEPmpF7x9yUwBq7u7e6n73Rz/FBy++DAB4/o3fABg2eUfyCBq7nSzPSIWIqOZu51a34jpDClGg+psjNkAhhY10SEqEGoYVWkUU3r7lee2KO9lKO2oimkt2L8ngpRs7au7da8j42VryDpANIjs8ex6RMgBo86T53Q3dDwBEJgMLeaMgIn5foVVk2ko1Jv5xeG70BAPA337wKgZj2vKFZ85h+sM7psqZqgfl4QGQMQV6ArwlAAhJbWRJsJHZraewu3urGyqZyfudb/h/jv8NALTS93Y6N+sZ25rvNKTLn95LIqntvb1gQOH12MTEePy/7+LiO7+HeecdANSI27nXq+fD7jx/SOHMY8zzlHLsWf+Y8l056zAYO5/cCy682A3HxxezpkpuHMaTVlSah4A4tcDzAvhGr9fMbetrBMwC2OZer3VUegA4LK1Bm0c9+3lSGxXHmQPzK/Em66j0zHH8WXPCQdo/6vGMLQB0JaTwRiYg0emeZUAC4Eyz8tsfZvYz8cJO+uw6SwCXQho0D+c5xSlOcYpTnOIUpzjFF48kw1cuT9jWpcu/uHDxkm9dumRbzzxTu3L50s8vX7z48XNPPhm8d/fu/nFkFXdy65/vv792nFy5PGE/9/Vv7qc5R7UBOmT91wcf+Me1fVWQbIkr7uQWoNMdQ7UQkeC+kqvpGH/KdWtMWMcRUIKkeheViucBVInIUoIZUsoE02xfSb3ItArIdj52f6nsShiq6295Xvuotq8KCkBcuaKqhKoOhiWimrr+CwuQNQLNF5kWy+WJZGNEwKzeBUuSEyKiqkC6EPKh1Kaxv5/sko2Q7ThrEU9muTxhGzDmiyMKNXozp1PUzDQ75bomQSW7YGaarbhOVcDdfPbAcRyrqNM0EOaAlDJPUj+fLpVMNTZWO4nsl4UCADDrukMfaBd1DcKK7vsATQvQHc5WignIdqS4LEgsYlre3ttrxU0K8BliAXQwwaEyFaRBzCZBMtlbBqyEm2BDECCVltBtZBEUgGx6pABYMGieQDZEfDD5umClv8CKO7kaj1FAXdILz1Q6Q1zVshQAYnLv3sxgbMzWi0MfUjgYu07jE8SGkrUvQpGcLnV6nucTUBtRP7AAujLq/C0RVeMfPU9kR0k/s+JOvpuTniYiK04oCnPJMHgrvfJj7HheK64IqlAab3Y6jZDChlLSBAAIrSklzbyJA3RikUC2iPjpfgJc0n2MEo6ggCA16BMfAGBFOS2fCDUiqn52rmiJoYKDYpZYIJgEmgfoCpFUQTjRF3gSFABdNEpnXR8E2rxpEPGiThaSSZAq9+5dje9F2d3ENBGUvdPxGlOuu03gWUAyvNrn6GyxYfBWpTzZJZAtRlLQecUwePma44z0JSKqqRTaxGySUqYwBSENmtOlkqmUNABAmAJSsgnmVwTwSak9YdqEkkCYTEDt7XZudR3HsQqsE4JF5mVA7YmCD6ZphKNrRp8XSXLRMHjrfqiejc9UDYvKdl+hFTt2HQQcmCwBdZmwkPgVJWt9oB3Ll8sTdgGF29rHyCZA0yGFDSNkW5hLcQ1ERDW1WdHnmIioKoJGX6mNM0y3heD3Q5kpMi0SUMsHG18G4jMAX/Z7gFxxoABYuoQr24BsR2bIj+1lBjmzRsB7+q9UCbDBNFtkXUwCAJaCDgIEgVK6JlJA4TYxLRNgCRCISCs2QTsdbykxWUp1Pc/z7yu5CgBnDH6XgNqAwuujJmm6VDKnXHdkPRuIF9PJ4Xmef5wyrjlOteI4c0fJnASZAtUA8A2RIB32alNGUcc6S0B81ojsAYV1QwoBQRZFqTUYrKt6RHMIVcbJkVJ7CtiMA4iQwkYYcpD74kaWOWOM7e8H6txZAIBQtmycGcfYmG1A5l5yJ+d0QKKdNRFZUf3Fesmd/AhA0l8RbBCkKqB2/Hen05mpuO66vkaXADt6pguCCYEJQkCiFxQAvFR2VyESxO9NlaxPhMwX4nmeT717z8a1cECXGdPXAFBkromIb0ihqpUhjbjG3VfSlFDVyeDV9IrZ8bxW2tbv7t7qHrXqyuUJXaKFXijl8oStzp3dAoD7oXoWAApibA2dRgHAjKocnECxQLARF+IINgiBEPxokqOKolhaPDbXUThPYkUVSkuBWlEZ2YbARFS3Fx3l+anrgIiqD6oMIPpCBoDPkXOOikhtAKi4TrOvsDE0cUoFwtwQpYLC/v6zb+hjO1aopBHJtqZcNyDGsC9SspY/FBG3q1R7GHJgsGzGnLogJZvc21/xdB+vVlx3wQjZRvb4D/oKrSLED4EmoEPo0FBdQ7imQrTFUAEAkGJzAPhFplpfyUaRuRbSoG1IodpXUbU0lBshdLQmRhhEp1+aRaAqzIHCwA8VB4ahzMc+7ftqfGyhr9AyjPDQ05VH4f8xvZyKLAKzWAAAAABJRU5ErkJggg==";
                // The icon is built as a data URI: the fixed "data:image/png;base64," prefix
                // followed by the embedded base64 text.
                StringBuilder pngBase64StrBuilder = new StringBuilder();
                pngBase64StrBuilder.append("data:image/png;base64,");
                pngBase64StrBuilder.append(pngBase64Str);
                authenticator.setIcon(pngBase64StrBuilder.toString());

                // The supported extension IDs come from AuthConstants.extensionKeys, copied into
                // an array.
                String[] keyIDs = AuthConstants.extensionKeys.toArray(new String[0]);
                authenticator.setSupportedExtensionIDs(keyIDs);

                authenticators = new AuthenticatorData[]{authenticator};
            } else {
                authenticators = new AuthenticatorData[0];
            }
            discoverData.setAvailableAuthenticators(authenticators);
            // The discovery payload is stored as a JSON string from the shared gson instance, not
            // as an object.
            discoverResponse.setDiscoverData(JsonUtils.gson.toJson(discoverData));

        } catch (Exception e) {
            Log.e(TAG, "discover Exception:" + e.getClass()
                    + "   message:" + e.getMessage());
            authSDKStatusCode = AuthSDKStatusCode.getStatusCodeByE(e);
            out.setDetail(ExceptionMessages.describeException(e));
        }

        // The status is written both on the inner DiscoverResponse and on the outer wrapper, and
        // the data is attached even when an error occurred.
        discoverResponse.setStatusCode(authSDKStatusCode);
        out.setStatusCode(discoverResponse.getStatusCode());
        out.setData(discoverResponse);
        return out;
    }


    /**
     * 呼叫ASM 進行認證
     *
     * @param doAuthReq 認證(登入)參數
     * @param callback  認證結果回調方法
     */
    public static void doAuthentication(DoAuthReq doAuthReq, AuthSDKCallback<String> callback) {
        // Every failure, including missing arguments, goes to callback.onError and is never
        // thrown. A successful result is delivered through AuthenticationCallback after the ASM
        // answers.
        AuthSDKStatusResponse<Object> resp = new AuthSDKStatusResponse<>();

        try {
            if (doAuthReq == null) { // 未傳入參數
                throw new RequiredFieldException("Missing doRegReq");
            }

            doAuthReq.toString();


            // ===================================================================================
            // 檢查DoAuthReq參數
            // ===================================================================================
            String uafRequestStr = doAuthReq.getReq();
            String userName = doAuthReq.getUserName();

            //optional field
            HashMap<String, String> inputExtsData = doAuthReq.getExtsData();
            // A missing display name becomes an empty string, so AuthenticateIn.displayName is
            // never null.
            String gcmSenderId = doAuthReq.getDisplayName() == null ? "" : doAuthReq.getDisplayName();

            if (TextUtils.isEmpty(uafRequestStr)) {
                throw new RequiredFieldException("Missing uafRequestStr");
            }

            // A TypeToken keeps the generic List<AuthenticationRequest> type, which erasure would
            // otherwise lose, so gson builds typed elements.
            Type lt = new TypeToken<List<AuthenticationRequest>>() {
            }.getType();
            List<AuthenticationRequest> asmRequestList = (List<AuthenticationRequest>) JsonUtils.fromJson(uafRequestStr, lt);

            // getSupportedVersionMsg rejects null or duplicate versions and returns the first
            // request at version 1.1. A null result means no entry has a supported version.
            AuthenticationRequest currentPV = (AuthenticationRequest) getSupportedVersionMsg(asmRequestList);
            if (currentPV == null) {
                throw new UnSupportedVersionException();
            }

            // The chosen request is validated before its header, challenge and transaction fields
            // are read below.
            currentPV.validate();

            // The user name is checked only after request parsing, so a malformed request is
            // reported before a missing user name.
            if (TextUtils.isEmpty(userName)) {
                throw new RequiredFieldException("userName");
            }

            String appID = currentPV.getHeader().getAppID();
            String challengeStr = currentPV.getChallenge();
            String serverData = currentPV.getHeader().getServerData();
            List<Extension> exts = currentPV.getHeader().getExts();
            List<Transaction> transactionList = currentPV.getTransaction();

            // TrueTimeInitTask is started asynchronously and is not awaited; authentication goes
            // on without it.
            new TrueTimeInitTask().execute();

            // ===================================================================================
            // 檢查APP key hash
            // ===================================================================================
            String appKeyHash = AuthUtils.getAppKeyHash();
            // checkTrustedFacetId returns true at once for an empty appID without touching the
            // network. Otherwise this app's key hash must appear in the fetched trusted list.
            boolean checkOk = checkTrustedFacetId(appID, appKeyHash);
            if (!checkOk) {
                throw new NoTrustedFacetException();
            }


            // The facet sent to the ASM is the request's appID when present, otherwise this app's
            // own key hash. For example, an empty appID and hash "abc" give facetID "abc".
            String facetID = TextUtils.isEmpty(appID) ? appKeyHash : appID;
            // ===================================================================================
            // 產生FinalChallengeParams物件(保留欄位固定)
            // ===================================================================================
            FinalChallengeParams finalChallengeParams = genFinalChallengeParams(facetID, challengeStr,
                    appKeyHash);
            finalChallengeParams.toString();
            // The final challenge is the FinalChallengeParams object serialized to JSON and then
            // base64 encoded as UTF-8. The same string is passed to the ASM, the wb_encryption
            // extension and the callback.
            String finalChallenge = Base64Utils.encodeUtf8Base64(JsonUtils.gson.toJson
                    (finalChallengeParams));


            // This returns null when the user has no registration, and it throws when the
            // registration fails policy or the authenticator's status blocks use.
            Authenticator statusBeforeAuth = getAuthenticatorStatusBeforeAuth(userName,
                    currentPV);
            if (statusBeforeAuth == null) {
                throw new NotActiveAuthenticatorFindException();
            }

            // Only the registered_uuid, wb_encryption and register_data_expansion IDs are rebuilt
            // from the request's extensions; any other ID is skipped. The failIfUnknown flag is
            // copied from the request's extension.
            List<Extension> extsList = new ArrayList<>();
            // 將AP需求的Extension轉換為SDK使用的Extension
            if (exts != null) {
                for (Extension ext : exts) {
                    Extension tempExt;
                    // 判別Extension的id為何，進行Extension data的產生
                    if (TextUtils.equals(ext.getId(), "registered_uuid")) {
                        // registered_uuid has no value of its own in the request. The caller must
                        // supply a non-empty value under the same key in extsData, or the request
                        // fails with InvalidArgumentException.
                        if (inputExtsData == null || inputExtsData.isEmpty() || TextUtils.isEmpty
                                (inputExtsData.get
                                        ("registered_uuid"))) {
                            throw new InvalidArgumentException("registered_uuid data not found.");
                        }
                        tempExt = new Extension();
                        tempExt.setId(ext.getId());
                        String registeredUuid = inputExtsData.get("registered_uuid");
                        tempExt.setData(registeredUuid);
                        tempExt.setFailIfUnknown(ext.getFailIfUnknown());
                    } else if (TextUtils.equals(ext.getId(), "wb_encryption")) {
                        // The per-user table data is a pair of JSON strings. The first holds the
                        // Tyboxes, TboxesLast and MBL arrays, and the second holds permutations,
                        // the same keys saveRegData1 checks before storing.
                        StringPair wbTableData = SecureStorage.loadWbTableData(userName);

                        JsonObject d1Object = (JsonObject) JsonUtils.fromJson(wbTableData.first, JsonObject.class);
                        JsonArray tboxesArray = d1Object.get("Tyboxes").getAsJsonArray();
                        // The target arrays have fixed sizes (13x16x256, 16x256). The loops follow
                        // the JSON sizes, so a larger JSON array throws
                        // ArrayIndexOutOfBoundsException, and a smaller one leaves the rest of the
                        // array at zero.
                        int[][][] tyboxes = new int[13][16][256];
                        for (int i = 0 ; i < tboxesArray.size() ; i++){
                            JsonArray tboxesArray2 = tboxesArray.get(i).getAsJsonArray();
                            for (int j = 0 ; j < tboxesArray2.size() ; j++) {
                                JsonArray tboxesArray3 = tboxesArray2.get(j).getAsJsonArray();
                                for (int k = 0; k < tboxesArray3.size(); k++) {
                                    tyboxes[i][j][k] = HexUtils.parseUnsignedInt(tboxesArray3.get(k).getAsString());
                                }
                            }
                        }
                        JsonArray tboxesLastArray = d1Object.get("TboxesLast").getAsJsonArray();
                        byte[][] tyboxesLast = new byte[16][256];
                        for (int i = 0 ; i < tboxesLastArray.size() ; i++){
                            JsonArray tboxesLastArray2 = tboxesLastArray.get(i).getAsJsonArray();
                            for (int j = 0 ; j < tboxesLastArray2.size() ; j++) {
                                // Byte-table entries are parsed as base-16 ints and narrowed to
                                // their low eight bits. For example, "ff" parses to 255 and is
                                // stored as (byte) -1.
                                tyboxesLast[i][j] = (byte)Integer.parseInt(tboxesLastArray2.get(j).getAsString(), 16);
                            }
                        }
                        JsonArray MBLArray = d1Object.get("MBL").getAsJsonArray();
                        int[][][] MBL = new int[13][16][256];
                        for (int i = 0 ; i < MBLArray.size() ; i++){
                            JsonArray MBLArray2 = MBLArray.get(i).getAsJsonArray();
                            for (int j = 0 ; j < MBLArray2.size() ; j++) {
                                JsonArray MBLArray3 = MBLArray2.get(j).getAsJsonArray();
                                for (int k = 0; k < MBLArray3.size(); k++) {
                                    MBL[i][j][k] = HexUtils.parseUnsignedInt(MBLArray3.get(k).getAsString());
                                }
                            }
                        }

                        JsonObject d2Object = (JsonObject) JsonUtils.fromJson(wbTableData.second, JsonObject.class);
                        JsonArray permutationsArray = d2Object.get("permutations").getAsJsonArray();
                        byte[][] permutations = new byte[16][256];
                        for (int i = 0 ; i < permutationsArray.size() ; i++){
                            JsonArray permutationsArray2 = permutationsArray.get(i).getAsJsonArray();
                            for (int j = 0 ; j < permutationsArray2.size() ; j++) {
                                permutations[i][j] = (byte)Integer.parseInt(permutationsArray2.get(j).getAsString(), 16);
                            }
                        }


                        // The plaintext is the UTF-8 bytes of finalChallenge. The second argument
                        // is the first 16 bytes of SHA-256(challenge): the 32-byte digest becomes
                        // 64 hex characters, substring(0, 32) keeps 32 of them, and fromHex turns
                        // those back into 16 bytes.
                        byte[] encExt = SecureStorage.aesWhiteboxEncryptCfb(
                                finalChallenge.getBytes(StandardCharsets.UTF_8),
                                HexUtils.fromHex(HexUtils.toHex(Sha256Utils.sha256(challengeStr)).substring(0, 32)),
                                tyboxes,
                                tyboxesLast,
                                MBL,
                                permutations
                        );


                        tempExt = new Extension();
                        tempExt.setId(ext.getId());
                        // The ciphertext is carried as URL-safe base64 with no padding and no line
                        // breaks.
                        tempExt.setData(Base64.encodeToString(encExt, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP));
                        tempExt.setFailIfUnknown(ext.getFailIfUnknown());
                    } else if (TextUtils.equals(ext.getId(), "register_data_expansion")) {
                        // The map starts from the caller's JSON map under register_data_expansion.
                        // The SDK keys put afterwards overwrite any caller entries with the same
                        // names.
                        HashMap<String, String> resultExtData = new HashMap<>();

                        if (inputExtsData != null && !inputExtsData.isEmpty() && !TextUtils
                                .isEmpty(inputExtsData.get("register_data_expansion"))) {
                            resultExtData.putAll((HashMap<String, String>) JsonUtils.fromJson
                                    (inputExtsData.get("register_data_expansion"), new TypeToken
                                            <HashMap<String, String>>() {
                                    }.getType()));
                        }
                        resultExtData.put("device_model", getDeviceModelName());
                        resultExtData.put("auth_os_version", Build.VERSION.RELEASE);
                        resultExtData.put("auth_sdk_version", getRunningSDKVersion());
                        resultExtData.put("user_verify_method", statusBeforeAuth.getDescription());

                        // The extension's data is a comma-separated list of the keys to keep. For
                        // example, data "auth_os_version" leaves device_model and auth_os_version
                        // in the map, because device_model is never removed.
                        List<String> specifiedKeyList = Arrays.asList(TextUtils.split(ext.getData
                                (), ","));
                        // Entries are removed through the iterator, which avoids the
                        // ConcurrentModificationException that removing them from the map during
                        // the loop would cause.
                        Iterator<String> resultExtDataItr = resultExtData.keySet().iterator();
                        while (resultExtDataItr.hasNext()) {
                            String key = resultExtDataItr.next();
                            if (TextUtils.equals(key, "device_model")) {
                                continue;
                            }
                            if (!specifiedKeyList.contains(key)) {
                                resultExtDataItr.remove();
                            }
                        }

                        tempExt = new Extension();
                        tempExt.setId("register_data_expansion");
                        tempExt.setData(JsonUtils.gson.toJson(resultExtData));
                        tempExt.setFailIfUnknown(ext.getFailIfUnknown());
                    } else {
                        // 避免錯誤的Extension被加入進來走向ASM進行驗證
                        continue;
                    }

                    extsList.add(tempExt);
                }
            }


            // Extensions taken from policy matching in getAuthenticatorStatusBeforeAuth are
            // appended after the ones rebuilt from the request.
            extsList.addAll(statusBeforeAuth.getRequireSignDataList());

            extsList.toString();

            // ===================================================================================
            // 向Service提出認證請求
            // ===================================================================================
            String keyID = statusBeforeAuth.getKeyID();

            // The authenticator index and key ID come from the user's stored registration, not
            // from the request. The user name goes in hashed: SHA-256, then URL-safe base64
            // without padding or wrapping.
            int authenticatorIndex = statusBeforeAuth.getAuthenticatorIndex();
            AsmRequest asmRequest = new AsmRequest();
            asmRequest.requestType = 3;
            asmRequest.authenticatorIndex = authenticatorIndex;
            asmRequest.userNameHashStr = Base64.encodeToString(Sha256Utils.sha256(userName),
                    Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);

            AuthenticateIn authenticateIn = new AuthenticateIn();
            authenticateIn.appId = facetID;
            authenticateIn.finalChallenge = finalChallenge;
            authenticateIn.keyId = keyID;
            authenticateIn.userName = userName;
            authenticateIn.transactions = transactionList;
            authenticateIn.requireSignExtsDataList = extsList;
            authenticateIn.displayName = gcmSenderId;
            asmRequest.args = authenticateIn;
            // The callback also gets the response object, serverData, the appID as received, the
            // original request extensions and the final challenge, so the result can be assembled
            // when the ASM answers.
            AuthenticationCallback authenticationCallback = new AuthenticationCallback
                    (resp, callback, serverData, appID, exts, finalChallenge);
            AsmCommunicator asm = AsmCommunicator.INSTANCE;
            asm.processRequest(asmRequest, authenticationCallback);
        } catch (Exception e) {
            Log.e(TAG, "authentication Exception:" + e.getClass()
                    + "   message:" + e.getMessage());
            // The status code is derived from the exception type, and the detail text describes
            // the exception.
            resp.setStatusCode(AuthSDKStatusCode.getStatusCodeByE(e));
            resp.setDetail(ExceptionMessages.describeException(e));
            callback.onError(resp);
        }
    }

    /**
     * 解除註冊認證器
     *
     * @param deregistrationRequestStr 已註冊的認證器資訊
     * @return 認證器解除註冊結果 回應
     */
    public static AuthSDKStatusResponse<Object> doDeregistration(String deregistrationRequestStr) {
        // Every failure ends up in the returned response: the status code comes from the exception
        // and the detail holds its description.
        AuthSDKStatusResponse<Object> authSDKStatusResponse = new AuthSDKStatusResponse<>();

        AuthSDKStatusCode authSDKStatusCode = AuthSDKStatusCode.NO_ERROR;
        try {
            Type lt = new TypeToken<List<DeregistrationRequest>>() {
            }.getType();
            List<DeregistrationRequest> deregistrationRequestList =
                    (List<DeregistrationRequest>) JsonUtils.fromJson(deregistrationRequestStr, lt);

            // Check if version is duplicate
            DeregistrationRequest currentPV = null;
            Version upv;
            String upvCheckStr;
            List<String> upvCheckDuplicate = new ArrayList<>();
            for (DeregistrationRequest deregistrationRequest : deregistrationRequestList) {
                upv = deregistrationRequest.getHeader().getUpv();
                if (upv == null) {
                    throw new InvalidArgumentException("version can not be null");
                }
                upv.validate();
                upvCheckStr = upv.toCheckString();
                if (upvCheckDuplicate.contains(upvCheckStr)) {
                    throw new InvalidArgumentException("Duplicate version : " + upv);
                }
                upvCheckDuplicate.add(upvCheckStr);
                if (checkProtocolVersion(upv)) {
                    currentPV = deregistrationRequest;
                }
            }

            // get current supported version deregistration request
            if (currentPV == null) {
                throw new UnSupportedVersionException();
            }

            // validate parameters
            currentPV.validate();

            // get app key hash
            String appKeyHash = AuthUtils.getAppKeyHash();
            // Deregistration goes through the same trusted-facet check as registration and
            // authentication, so an appID whose list does not hold this app's key hash is refused.
            boolean checkOk = checkTrustedFacetId(currentPV.getHeader().getAppID(), appKeyHash);
            if (!checkOk) {
                throw new NoTrustedFacetException();
            }

            String facetID = currentPV.getHeader().getAppID();
            if (TextUtils.isEmpty(facetID)) {
                facetID = appKeyHash;
            }

            // call ASM deregister
            List<DeregisterAuthenticator> deregisterAuthenticators =
                    currentPV.getAuthenticators();
            for (DeregisterAuthenticator auth : deregisterAuthenticators) {
                // only an empty AAID or AAID 006E#0001 is handled

                String aaid = auth.getAaid();
                if (TextUtils.isEmpty(aaid) || TextUtils.equals(aaid, "006E#0001")) {
                    AsmRequest asmRequest = new AsmRequest();
                    asmRequest.requestType = 4;
                    DeregisterIn deregisterIn = new DeregisterIn();
                    deregisterIn.appID = facetID;
                    deregisterIn.keyID = auth.getKeyID();
                    asmRequest.args = deregisterIn;
                    AsmCommunicator.handleRequest(asmRequest);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "doDeregistration Exception:" + e.getClass()
                    + "   message:" + e.getMessage());
            authSDKStatusCode = AuthSDKStatusCode.getStatusCodeByE(e);
            authSDKStatusResponse.setDetail(ExceptionMessages.describeException(e));
        }

        authSDKStatusResponse.setStatusCode(authSDKStatusCode);
        return authSDKStatusResponse;
    }

    /**
     * 解除認證器註冊
     *
     * @param username 已註冊的使用者名稱
     * @return 認證器解除註冊結果 回應
     */
    public static AuthSDKStatusResponse<Object> doDeregistrationByUserName(String username) {
        AuthSDKStatusResponse<Object> authSDKStatusResponse = new
                AuthSDKStatusResponse<>();

        AuthSDKStatusCode authSDKStatusCode = AuthSDKStatusCode.NO_ERROR;
        try {
            // The user name is hashed with SHA-256 and encoded with Base64Utils.encodeBase64, the
            // same form the registration-lookup requests use.
            String userNameHashStr = Base64Utils.encodeBase64(Sha256Utils.sha256(username));
            AsmRequest asmRequest = new AsmRequest();
            // With no authenticator index, the request is scoped only by the user-name hash and
            // the Deregister payload.
            asmRequest.authenticatorIndex = null;
            asmRequest.userNameHashStr = userNameHashStr;
            asmRequest.requestType = 7;
            Deregister deregisterUsername = new Deregister();
            deregisterUsername.username = username;
            asmRequest.args = deregisterUsername;
            // The ASM result is ignored. doRegistration, getSupportedAuthenticator,
            // getAuthenticatorStatusBeforeAuth and syncRegData also call this method and discard
            // its status response.
            AsmCommunicator.handleRequest(asmRequest);
        } catch (Exception e) {
            Log.e(TAG, "doDeregistrationByUserName Exception:" + e.getClass()
                    + "   message:" + e.getMessage());
            authSDKStatusCode = AuthSDKStatusCode.getStatusCodeByE(e);
            authSDKStatusResponse.setDetail(ExceptionMessages.describeException(e));
        }

        authSDKStatusResponse.setStatusCode(authSDKStatusCode);
        return authSDKStatusResponse;
    }

    /**
     * 呼叫ASM認證器註冊
     *
     * @param doRegReq 註冊參數
     * @param callback 註冊結果回調方法
     */
    public static void doRegistration(DoRegReq doRegReq, AuthSDKCallback<String> callback) {

        AuthSDKStatusResponse<Object> resp = new AuthSDKStatusResponse<>();
        try {

            Pattern pattern = AuthUtils.HEX_ID_PATTERN;

            // create the SDK keys if the key alias doesn't exist yet
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            if (!keyStore.containsAlias("Auth_SDK_Alias")) {
                KeyStoreUtils.createRsaKey(); // create keypair
                SecureStorage.initialize();
                UafAuthenticator authenticator = UafAuthenticator.instance;
                KeyStoreCrypto.generateAndStoreKeys(authenticator.aesKeyAlias, authenticator.aesIvAlias); // secretkey + IVSpec
            }
            if (doRegReq == null) { // 未傳入參數
                throw new RequiredFieldException("Missing doRegReq");
            }

            doRegReq.toString();


            // ===================================================================================
            // 檢查DoRegReq參數
            // ===================================================================================
            String uafRequestStr = doRegReq.getReq();
            String userVerification = doRegReq.getUserVerification();

            //optional field
            String gcmSenderId = doRegReq.getDisplayName() == null ? "" : doRegReq.getDisplayName();
            HashMap<String, String> inputExtsData = doRegReq.getExtsData();
            if (TextUtils.isEmpty(uafRequestStr)) {
                throw new RequiredFieldException("Missing uafRequestStr");
            }

            Type lt = new TypeToken<List<RegistrationRequest>>() {
            }.getType();
            List<RegistrationRequest> regRequestList = (List<RegistrationRequest>) JsonUtils.fromJson(uafRequestStr, lt);

            RegistrationRequest currentPV = (RegistrationRequest) getSupportedVersionMsg(regRequestList);
            if (currentPV == null) {
                throw new UnSupportedVersionException();
            }

            //查詢註冊認證器資訊
            InternalAuthenticator foundAuthenticator = null;
            //要先check
            currentPV.validate();

            boolean hasFoundInternalAuthenticator = false;
            // userVerification must equal an InternalAuthenticator typeName exactly, case
            // included. The first enum constant that matches is used, and its index later selects
            // the ASM authenticator for the register request.
            if (TextUtils.isEmpty(userVerification)) {
                throw new RequiredFieldException("userVerification");
            }

            //檢查傳入的Description，是否有Service支援的認證器
            InternalAuthenticator[] internalAuthList = InternalAuthenticator.values();
            String descriptionFilter = userVerification;

            for (InternalAuthenticator internalAuth : internalAuthList) {
                if (TextUtils.equals(internalAuth.typeName, descriptionFilter)) {
                    foundAuthenticator = internalAuth;
                    hasFoundInternalAuthenticator = true;
                    break;
                }
            }

            if (!hasFoundInternalAuthenticator) {
                throw new InvalidArgumentException("no find InternalAuthenticatorList for " +
                        "description : " + descriptionFilter);
            }


            String userName = currentPV.getUsername();
            String appID = currentPV.getHeader().getAppID();
            String challenge = currentPV.getChallenge();
            String serverData = currentPV.getHeader().getServerData();
            List<Extension> exts = currentPV.getHeader().getExts();

            // ===================================================================================
            // 檢查APP key hash
            // ===================================================================================
            String appKeyHash = AuthUtils.getAppKeyHash();
            boolean checkOk = checkTrustedFacetId(appID, appKeyHash);
            if (!checkOk) {
                throw new NoTrustedFacetException();
            }

            String searchDescription = userVerification;
            AsmRequest asmRequest = new AsmRequest();
            asmRequest.requestType = 1;
            asmRequest.args = new BoolHolder(false);
            // This ASM authenticator list is used for the policy check, the enrolment test and the
            // status check below.
            GetInfoOut asmGetInfoOut = (GetInfoOut) AsmCommunicator.handleRequest(asmRequest).responseData;
            AuthenticatorInfo[] asmAuthenticators = asmGetInfoOut.authenticators;


            GetRegistrationsOut regsOfUser;

            GetRegistrationsIn getRegistrationsIn = new GetRegistrationsIn();
            getRegistrationsIn.userName = currentPV.getUsername();
            AsmRequest getRegAsmRequest = new AsmRequest();
            getRegAsmRequest.requestType = 5;
            getRegAsmRequest.userNameHashStr = Base64Utils.encodeBase64(Sha256Utils.sha256(currentPV
                    .getUsername()));
            getRegAsmRequest.args = getRegistrationsIn;

            // The user's registration is looked up by the hashed user name. A null result means
            // the user has nothing registered.
            regsOfUser = (GetRegistrationsOut) AsmCommunicator.handleRequest(getRegAsmRequest).responseData;
            HashMap<String, Extension> exgetsDataMap = new HashMap<>();

            // applyPolicy returns whether the existing registration satisfies the policy. It may
            // also fill exgetsDataMap, whose values are later sent as extensions.
            boolean hasUserEnroll = PolicyMatcher.applyPolicy(regsOfUser, asmAuthenticators,
                    currentPV.getPolicy(), exgetsDataMap);

            // A registered user whose enrolment still passes policy on a listed authenticator gets
            // HasEnrolledException. If the enrolment no longer passes, every registration of the
            // user is removed and registration carries on.
            if (regsOfUser != null) {
                if (hasUserEnroll) {
                    for (AuthenticatorInfo authenticatorInfo : asmAuthenticators) {
                        if (regsOfUser.authenticatorIndex == authenticatorInfo
                                .authenticatorIndex) {
                            //user has enrolled
                            throw new HasEnrolledException();
                        }
                    }
                } else { // disallow the latest enrollments
                    doDeregistrationByUserName(currentPV.getUsername());
                }
            }
            // The last ASM authenticator whose description equals userVerification is the one
            // checked. If none matches, a blank AuthenticatorInfo is checked instead.
            AuthenticatorInfo authenticatorInfo = new AuthenticatorInfo();
            for (AuthenticatorInfo tmp : asmAuthenticators) {
                if (TextUtils.equals(tmp.description, searchDescription)) {
                    authenticatorInfo = tmp;
                }
            }

            if (authenticatorInfo.authenticatorStatus == AuthenticatorStatus
                    .DISALLOW_POLICY) {
                throw new DisAllowPolicyException();
            } else if (authenticatorInfo.authenticatorStatus == AuthenticatorStatus.INACTIVE) {
                throw new NoAllowAuthenticatorException();
            } else if (authenticatorInfo.authenticatorStatus == AuthenticatorStatus
                    .DEVICE_NOT_SUPPORT) {
                throw new DeviceNotSupportedException();
            }

            // ===================================================================================
            // 產生FinalChallengeParams物件(保留欄位固定)
            // ===================================================================================
            String facetID = TextUtils.isEmpty(appID) ? appKeyHash : appID;
            FinalChallengeParams finalChallengeParams = genFinalChallengeParams(facetID, challenge,
                    appKeyHash);
            String finalChallenge = Base64Utils.encodeUtf8Base64(JsonUtils.gson.toJson
                    (finalChallengeParams));

            List<Extension> extsList = new ArrayList<>();
            // 將AP需求的Extension轉換為SDK使用的Extension
            if (exts != null) {
                Extension tempExt;
                // Only register_data_expansion is rebuilt here. It is stored in exgetsDataMap
                // under that key, replacing any entry the policy step put there with the same key.
                for (Extension ext : exts) {
                    // 判別Extension的id為何，進行Extension data的產生，並設置Extension id為register_data_expansion
                    if (TextUtils.equals(ext.getId(), "register_data_expansion")) {
                        HashMap<String, String> resultExtData = new HashMap<>();

                        if (inputExtsData != null && !inputExtsData.isEmpty() && !TextUtils
                                .isEmpty(inputExtsData.get("register_data_expansion"))) {
                            resultExtData.putAll((HashMap<String, String>) JsonUtils.fromJson
                                    (inputExtsData.get("register_data_expansion"), new TypeToken
                                            <HashMap<String, String>>() {
                                    }.getType()));
                        }
                        resultExtData.put("device_model", getDeviceModelName());
                        // Registration reports reg_os_version and reg_sdk_version, where
                        // authentication uses auth_ keys. The same rule applies: keep only the
                        // listed keys, plus device_model.
                        resultExtData.put("reg_os_version", Build.VERSION.RELEASE);
                        resultExtData.put("reg_sdk_version", getRunningSDKVersion());
                        resultExtData.put("user_verify_method", userVerification);
                        List<String> specifiedKeyList = Arrays.asList(TextUtils.split(ext.getData
                                (), ","));
                        Iterator<String> resultExtDataItr = resultExtData.keySet().iterator();
                        while (resultExtDataItr.hasNext()) {
                            String key = resultExtDataItr.next();
                            if (TextUtils.equals(key, "device_model")) {
                                continue;
                            }
                            if (!specifiedKeyList.contains(key)) {
                                resultExtDataItr.remove();
                            }
                        }


                        tempExt = new Extension();
                        tempExt.setId("register_data_expansion");
                        String extData = JsonUtils.gson.toJson(resultExtData);
                        tempExt.setData(extData);
                        tempExt.setFailIfUnknown(ext.getFailIfUnknown());
                    } else {
                        // 避免錯誤的Extension被加入進來走向ASM進行驗證
                        continue;
                    }

                    exgetsDataMap.put("register_data_expansion", tempExt);

                }
            }


            // The extension list follows HashMap iteration order, so the order of entries is not
            // fixed.
            for (Map.Entry<String, Extension> extEntry : exgetsDataMap.entrySet()) {
                extsList.add(extEntry.getValue());
            }

            extsList.toString();


            // ===================================================================================
            // 向Service提出註冊請求
            // ===================================================================================
            int authenticatorIndex = foundAuthenticator.index;
            AsmRequest regAsmRequest = new AsmRequest();
            regAsmRequest.requestType = 2;
            regAsmRequest.authenticatorIndex = authenticatorIndex;
            regAsmRequest.userNameHashStr = Base64Utils.encodeBase64(Sha256Utils.sha256(userName));

            String json = JsonUtils.gson.toJson(extsList);
            RegisterIn regModel = new RegisterIn();
            regModel.appID = facetID;
            regModel.finalChallenge = finalChallenge;
            regModel.username = userName;
            regModel.requireSignExtsDataList = extsList;
            regModel.displayName = gcmSenderId;
            regAsmRequest.args = regModel;
            RegistrationCallback registrationCallback;
            registrationCallback = new RegistrationCallback(resp, callback, serverData,
                    appID, exts, finalChallenge);

            AsmCommunicator asm = AsmCommunicator.INSTANCE;
            // The outcome arrives through RegistrationCallback; only errors raised before this
            // point reach onError from this method.
            asm.processRequest(regAsmRequest, registrationCallback);


        } catch (Exception e) {
            Log.e(TAG, "doReg Exception:" + e.getClass()
                    + "   message:" + e.getMessage());
            resp.setStatusCode(AuthSDKStatusCode.getStatusCodeByE(e));
            resp.setDetail(ExceptionMessages.describeException(e));
            callback.onError(resp);
        }
    }

    /**
     * get preference authenticator info
     *
     * @param userAgent        使用者名稱
     * @param authenticatorReq 認證資訊
     * @return 認證器狀態結果
     * @throws NoSuchAlgorithmException NoSuchAlgorithmException
     */
    private static Authenticator getAuthenticatorStatusBeforeAuth(String userAgent, AuthenticationRequest authenticatorReq)
            throws NoSuchAlgorithmException, DeviceNotSupportedException, InvalidArgumentException,
            NoAllowAuthenticatorException, NoAllowPolicyException,
            NotActiveAuthenticatorFindException, RequiredFieldException, UnknownException {
        Objects.toString(authenticatorReq);

        Authenticator authenticator = null;
        HashMap<String, Extension> exgetsDataMap = new HashMap<>();

        // An empty user name is rejected before any ASM query.
        if (TextUtils.isEmpty(userAgent)) {
            throw new RequiredFieldException("userName isEmpty");
        }


        //取得服務端的認證器清單

        AsmRequest asmRequest = new AsmRequest();
        asmRequest.requestType = 1;
        // This info request carries BoolHolder(true), unlike the false used by discover,
        // doRegistration and getSupportedAuthenticator.
        asmRequest.args = new BoolHolder(true);
        GetInfoOut asmGetInfoOut = (GetInfoOut) AsmCommunicator.handleRequest(asmRequest).responseData;
        AuthenticatorInfo[] asmAuthenticators = asmGetInfoOut.authenticators;


        //取得login user註冊的資訊

        GetRegistrationsOut regsOfUser;

        GetRegistrationsIn getRegistrationsIn = new GetRegistrationsIn();
        getRegistrationsIn.userName = userAgent;
        AsmRequest getRegAsmRequest = new AsmRequest();
        getRegAsmRequest.requestType = 5;
        getRegAsmRequest.userNameHashStr = Base64Utils.encodeBase64(Sha256Utils.sha256(userAgent));
        getRegAsmRequest.args = getRegistrationsIn;

        regsOfUser = (GetRegistrationsOut) AsmCommunicator.handleRequest(getRegAsmRequest).responseData;


        // 套用 message's disallowed policy
        PolicyVo policyVo = authenticatorReq.getPolicy();
        List<MatchCriteria> disallowedMatchCriterion = policyVo.getDisallowed();
        boolean matchExgetsDataMapSize1Criterion = false;
        if (disallowedMatchCriterion != null) {
            for (MatchCriteria criterion : policyVo.getDisallowed()) {
                PolicyMatcher.applyCriteria(false, null, criterion, asmAuthenticators, exgetsDataMap);
            }
        }

        // 找出符合使用者註冊資料的單一 accepted 條件
        for (List<MatchCriteria> matchCriterionList : policyVo.getAccepted()) {
            if (matchCriterionList.size() != 1) {
                continue;
            }
            MatchCriteria matchCriterion = matchCriterionList.get(0);
            if (regsOfUser != null
                    && matchCriterion.getAaid() != null && matchCriterion.getAaid().contains(regsOfUser.aaid)
                    && matchCriterion.getKeyIDs() != null && matchCriterion.getKeyIDs().contains(regsOfUser.keyId)) {
                if (matchCriterion.getExts() != null) {
                    for (Extension extData : matchCriterion.getExts()) {
                        if (!PolicyMatcher.matchExtension(extData, exgetsDataMap)) {
                            throw new NoAllowPolicyException();
                        }
                    }
                }
                //break the for loop once first criterion matched.
                matchExgetsDataMapSize1Criterion = true;
                break;
            }
        }

        //如果有註冊才檢查
        if (regsOfUser != null) {
            if (!matchExgetsDataMapSize1Criterion) {
                throw new NotActiveAuthenticatorFindException();
            }

            for (AuthenticatorInfo authInfo : asmAuthenticators) {
                if (authInfo.authenticatorIndex == regsOfUser.authenticatorIndex) {

                    if (authInfo.authenticatorStatus == AuthenticatorStatus
                            .DISALLOW_POLICY) {
                        throw new NoAllowPolicyException();
                    } else if (authInfo.authenticatorStatus == AuthenticatorStatus.INACTIVE) {
                        doDeregistrationByUserName(userAgent);
                        throw new NoAllowAuthenticatorException();
                    } else if (authInfo.authenticatorStatus == AuthenticatorStatus
                            .DEVICE_NOT_SUPPORT) {
                        throw new DeviceNotSupportedException();
                    } else {
                        // The result combines the ASM's aaid and description with the
                        // registration's key ID and index. It is built only when the
                        // registration's authenticatorIndex is among the ASM entries.
                        authenticator = new Authenticator();
                        authenticator.setAaid(authInfo.aaid);
                        authenticator.setDescription(authInfo.description);
                        authenticator.setKeyID(regsOfUser.keyId);
                        authenticator.setAuthenticatorIndex(regsOfUser.authenticatorIndex);
                        authenticator.setAuthenticatorInfoStatusCode
                                (AuthenticatorInfoStatusCode.AUTHENTICATORINFO_STATUS_USER_ENROLLED);
                    }
                }
            }
        }


        // The required-sign extensions are the values left in exgetsDataMap after policy matching,
        // in HashMap order.
        if (authenticator != null) {
            List<Extension> extsList = new ArrayList<>();
            for (Map.Entry<String, Extension> extEntry : exgetsDataMap.entrySet()) {
                extsList.add(extEntry.getValue());
            }
            authenticator.setRequireSignDataList(extsList);
        }
        return authenticator;
    }

    /**
     * get return supported authenticator
     *
     * @param checkPolicyStrAsRegistrationReq 已註冊認證器資訊
     * @return 認證器狀態結果
     */
    public static AuthSDKStatusResponse<GetSupportedAuthenticatorResponse>
    getSupportedAuthenticator(String checkPolicyStrAsRegistrationReq) {

        // Errors set the status code on the inner response, and the outer wrapper copies it, so
        // both always agree.
        AuthSDKStatusResponse<GetSupportedAuthenticatorResponse> resp = new
                AuthSDKStatusResponse<>();
        GetSupportedAuthenticatorResponse getSupportedAuthenticatorResp = new
                GetSupportedAuthenticatorResponse();
        try {
            Type lt = new TypeToken<List<RegistrationRequest>>() {
            }.getType();

            List<RegistrationRequest> regRequests = (List<RegistrationRequest>) JsonUtils.fromJson
                    (checkPolicyStrAsRegistrationReq, lt);


            RegistrationRequest currentPV = (RegistrationRequest) getSupportedVersionMsg(regRequests);
            if (currentPV == null) {
                throw new UnSupportedVersionException();
            }
            //要先check
            currentPV.validate();

            AsmRequest asmRequest = new AsmRequest();
            asmRequest.requestType = 1;
            asmRequest.args = new BoolHolder(false);
            GetInfoOut asmGetInfoOut = (GetInfoOut) AsmCommunicator.handleRequest(asmRequest).responseData;
            AuthenticatorInfo[] serverRequireAuthenticatorList = asmGetInfoOut.authenticators;

            //取得login user註冊的資訊

            GetRegistrationsOut regsOfUser;

            GetRegistrationsIn getRegistrationsIn = new GetRegistrationsIn();
            getRegistrationsIn.userName = currentPV.getUsername();
            AsmRequest getRegAsmRequest = new AsmRequest();
            getRegAsmRequest.requestType = 5;
            getRegAsmRequest.userNameHashStr = Base64Utils.encodeBase64(Sha256Utils.sha256(currentPV
                    .getUsername()));
            getRegAsmRequest.args = getRegistrationsIn;

            regsOfUser = (GetRegistrationsOut) AsmCommunicator.handleRequest(getRegAsmRequest).responseData;


            // 驗證 message's policy

            PolicyVo policyVo = currentPV.getPolicy();
            List<String> userVerifications = new ArrayList<>();

            // A null map is passed here, so policy matching collects no extensions.
            boolean hasUserEnroll = PolicyMatcher.applyPolicy(regsOfUser, serverRequireAuthenticatorList,
                    policyVo, null);
            String keyID = null;
            AuthenticatorInfoStatusCode authenticatorInfoStatusCode = null;


            // When the enrolment passes policy, the status code follows the enrolled
            // authenticator's status and the key ID is reported. If no ASM entry has the
            // registration's index, the code stays null and the device-wide evaluation below runs.
            if (regsOfUser != null) {
                // if the enrollment still satisfies the policy, check the status of the enrolled
                // authenticator; otherwise deregister the user's authenticators
                if (hasUserEnroll) {
                    keyID = regsOfUser.keyId;
                    for (AuthenticatorInfo selectedAuthenticator : serverRequireAuthenticatorList) {
                        if (regsOfUser.authenticatorIndex == selectedAuthenticator.authenticatorIndex) {
                            userVerifications.add(selectedAuthenticator.description);
                            if (selectedAuthenticator.authenticatorStatus == AuthenticatorStatus
                                    .DISALLOW_POLICY) {
                                authenticatorInfoStatusCode = AuthenticatorInfoStatusCode
                                        .AUTHENTICATORINFO_STATUS_USER_ENROLLED_POLICY_NOT_ALLOWED;

                            } else if (selectedAuthenticator.authenticatorStatus == AuthenticatorStatus
                                    .INACTIVE) {
                                authenticatorInfoStatusCode = AuthenticatorInfoStatusCode
                                        .AUTHENTICATORINFO_STATUS_USER_ENROLLED_AUTHENTICATOR_INACTIVE;
                            } else if (selectedAuthenticator.authenticatorStatus == AuthenticatorStatus
                                    .DEVICE_NOT_SUPPORT) {
                                authenticatorInfoStatusCode = AuthenticatorInfoStatusCode
                                        .AUTHENTICATORINFO_STATUS_USER_ENROLLED_DEVICE_NOT_SUPPORTED;
                            } else {
                                authenticatorInfoStatusCode = AuthenticatorInfoStatusCode
                                        .AUTHENTICATORINFO_STATUS_USER_ENROLLED;
                            }
                            break;
                        }
                    }
                } else { // disallow the latest enrollments
                    // Failing the policy removes the user's registrations, and the device-wide
                    // evaluation below then decides the status.
                    doDeregistrationByUserName(currentPV.getUsername());
                }
            }

            if (authenticatorInfoStatusCode == null) {
                // The flag stays true only while every entry seen so far is DISALLOW_POLICY; once
                // false it never turns true again. For example, [DISALLOW_POLICY, SUPPORT] ends
                // false. An empty list leaves it true, which raises NoAllowPolicyException.
                boolean isDisallowPolicyForAllAuth = true;
                for (AuthenticatorInfo authenticatorInfo : serverRequireAuthenticatorList) {

                    if (isDisallowPolicyForAllAuth && authenticatorInfo.authenticatorStatus == AuthenticatorStatus
                            .DISALLOW_POLICY) {
                        isDisallowPolicyForAllAuth = true;
                    } else {
                        isDisallowPolicyForAllAuth = false;
                    }

                    if (authenticatorInfo.authenticatorStatus == AuthenticatorStatus.SUPPORT) {
                        userVerifications.add(authenticatorInfo.description);
                    }
                }


                if (isDisallowPolicyForAllAuth) {
                    throw new NoAllowPolicyException();
                }

                // When both resource flags read "N", the call fails even if authenticators report
                // SUPPORT.
                if (isAllUserVerficationDisable()) {
                    throw new NoAllowAuthenticatorException();
                }


                if (!userVerifications.isEmpty()) {
                    authenticatorInfoStatusCode = AuthenticatorInfoStatusCode
                            .AUTHENTICATORINFO_STATUS_SUPPORTED_DEVICE;
                } else {
                    // With no SUPPORT entry, the first entry that is not INACTIVE sets authStatus,
                    // and any later non-INACTIVE entry forces DEVICE_NOT_SUPPORT. For example,
                    // [INACTIVE, DISALLOW_POLICY] yields DISALLOW_POLICY and throws, while
                    // [DISALLOW_POLICY, DEVICE_NOT_SUPPORT] yields DEVICE_NOT_SUPPORT.
                    AuthenticatorStatus authStatus = null;
                    for (AuthenticatorInfo selectedAuthenticator : serverRequireAuthenticatorList) {
                        AuthenticatorStatus selectedAuthenticatorStatus = selectedAuthenticator
                                .authenticatorStatus;
                        if (selectedAuthenticatorStatus != AuthenticatorStatus.INACTIVE) {
                            if (authStatus != null) {
                                selectedAuthenticatorStatus = AuthenticatorStatus
                                        .DEVICE_NOT_SUPPORT;
                            }
                            authStatus = selectedAuthenticatorStatus;
                        }
                    }
                    if (authStatus == AuthenticatorStatus.DISALLOW_POLICY) {
                        throw new NoAllowPolicyException();

                    }
                    authenticatorInfoStatusCode = AuthenticatorInfoStatusCode
                            .AUTHENTICATORINFO_STATUS_DEVICE_NOT_SUPPORTED;
                }
            }

            // The AAID is always "006E#0001". keyID is non-null only for an enrolment that still
            // passes policy.
            getSupportedAuthenticatorResp.setStatusCode(AuthSDKStatusCode.NO_ERROR);
            getSupportedAuthenticatorResp.setAaid("006E#0001");
            getSupportedAuthenticatorResp.setKeyID(keyID);
            getSupportedAuthenticatorResp.setAuthenticatorStatusCode(authenticatorInfoStatusCode);
            getSupportedAuthenticatorResp.setUserVerifications(userVerifications);
        } catch (Exception e) {
            Log.e(TAG, "getSupportedAuthenticator Exception:" + e.getClass()
                    + "   message:" + e.getMessage());
            getSupportedAuthenticatorResp.setStatusCode(AuthSDKStatusCode.getStatusCodeByE(e));
            resp.setDetail(ExceptionMessages.describeException(e));
        }

        resp.setStatusCode(getSupportedAuthenticatorResp.getStatusCode());
        resp.setData(getSupportedAuthenticatorResp);
        return resp;
    }


    /**
     * 取得 AuthSDK內 desc 對照表
     *
     * @param key : biometry or pattern
     * @return desc
     */
    public static String getTranslation(String key) {
        // Only the exact keys "biometry" and "pattern" have labels. Any other key, null included,
        // gives an empty string.
        if ("biometry".equals(key)) {
            return "生物辨識驗證";
        }
        if ("pattern".equals(key)) {
            return "圖形密碼驗證";
        }
        return "";
    }


    /**
     * 初始化ＡＰ的Context，安裝與使用一次即可
     *
     * @param context 初始化ＡＰ的Context
     */
    public static void initialize(Context context) {
        // A second call returns after logging, without replacing the stored Context. Only close
        // clears the flag.
        if (sIsInitialized) {
            Log.e(TAG, "AuthSDK has already been initialized!");
            return;
        }

        try {
            // set flag
            sIsInitialized = true;

            CONTEXT = context;

            System.loadLibrary("whitebox");

            // The spongycastle BouncyCastleProvider is added to the end of the JCA provider list.
            Security.addProvider(new BouncyCastleProvider());

            KeyStoreUtils.createRsaKey();
            SecureStorage.initialize();

            // 記錄初始化時的開機經過時間與系統時間
            TimeInfo timeInfo = TimeInfo.instance;
            Date date = new Date();
            timeInfo.elapsedMillis = SystemClock.elapsedRealtime();
            timeInfo.date = date;

            // Stored patterns are copied to their previous-value slot on every start, before the
            // true-time task is launched.
            saveUserPreviousPatternData();

            new TrueTimeInitTask().execute();
        } catch (Exception e) {
            // Setup failures are only logged; the caller gets no error, and the flag stays set.
            Log.e(TAG, "AuthSDK init Error:" + e.getMessage());
        }

    }

    private static void saveRegData1(String username, RegData1 regData1) throws InvalidArgumentException, RequiredFieldException, UnknownException {

        // data1 and data2 are each required to be non-empty before any decoding.
        if (regData1 == null) {
            throw new RequiredFieldException("Missing Required Fields: regData1");
        }

        String data1 = regData1.getData1();
        String data2 = regData1.getData2();

        if (TextUtils.isEmpty(data1)) {
            throw new RequiredFieldException("Missing Required Fields: data1");
        }
        if (TextUtils.isEmpty(data2)) {
            throw new RequiredFieldException("Missing Required Fields: data2");
        }

        // Only when both fields hold the sentinel does the method return without storing. A
        // sentinel in one field alone goes on to decoding.
        if (TextUtils.equals(data1, "ZENLATEC_FIDO_NO_DATA") && TextUtils.equals(data2, "ZENLATEC_FIDO_NO_DATA")) {
            return;
        }

        // Each field is base64 decoded, gunzipped and parsed as JSON only to check that the
        // required arrays exist. The stored values are the original base64 strings.
        String d1 = GzipDecompressor.decompress(Base64Utils.decodeBase64(data1));

        JsonObject d1Object = (JsonObject) JsonUtils.fromJson(d1, JsonObject.class);
        if (d1Object.get("Tyboxes") == null || !d1Object.get("Tyboxes").isJsonArray()) {
            throw new InvalidArgumentException("Invalid RegData1.data1. Missing Required Field: Tyboxes");
        }
        if (d1Object.get("TboxesLast") == null || !d1Object.get("TboxesLast").isJsonArray()) {
            throw new InvalidArgumentException("Invalid RegData1.data1. Missing Required Field: TboxesLast");
        }
        if (d1Object.get("MBL") == null || !d1Object.get("MBL").isJsonArray()) {
            throw new InvalidArgumentException("Invalid RegData1.data1. Missing Required Field: MBL");
        }

        String d2 = GzipDecompressor.decompress(Base64Utils.decodeBase64(data2));

        JsonObject d2Object = (JsonObject) JsonUtils.fromJson(d2, JsonObject.class);
        if (d2Object.get("permutations") == null || !d2Object.get("permutations").isJsonArray()) {
            throw new InvalidArgumentException("Invalid RegData1.data2. Missing Required Field: permutations");
        }

        SQLiteOpenHelper sqLiteOpenHelper = AuthDatabaseHelper.getInstance(getCONTEXT());
        ContentValues contentValues = new ContentValues();
        contentValues.put("username", username);
        contentValues.put("d1", data1);
        contentValues.put("d2", data2);
        // replace inserts a new row or replaces one that conflicts. SQLite reports failure as -1,
        // which becomes UnknownException.
        Long insertID = sqLiteOpenHelper.getWritableDatabase().replace
                ("WBTableStorage", null, contentValues);
        if (insertID == -1) {
            throw new UnknownException("error when save RegData1");
        }
    }

    /**
     * 儲存MCD的pattern資訊到前一次資料欄位內
     */
    private static void saveUserPreviousPatternData() throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        // Only ASMStorage rows with authenticatorIndex 1 are read. The user names are collected
        // and the cursor is closed before any secure-storage work.
        Cursor cursor = AuthDatabaseHelper.getInstance(CONTEXT).getWritableDatabase().query("ASMStorage",
                new String[]{"username"},
                "authenticatorIndex = ?",
                new String[]{String.valueOf(1)},
                null,
                null,
                null);

        ArrayList<String> usernames = new ArrayList<>();
        while (cursor.moveToNext()) {
            String username = cursor.getString(0);
            usernames.add(username);
        }
        cursor.close();

        for (String username : usernames) {
            String sha256UsernameBase64Str = Base64Utils.encodeBase64(Sha256Utils.sha256(username));
            // Each user has a preference file named with the base64 SHA-256 of the user name. When
            // CCA_PATTERN exists there, its secure value is copied to CCA_PREV_PATTERN.
            SharedPreferences pref = getCONTEXT().getSharedPreferences("Auth_SDK_SharedPreferences_" + sha256UsernameBase64Str,
                    Context.MODE_PRIVATE);
            if (pref.contains("CCA_PATTERN")) {
                String pattern = SecureStorage.getSecureValue("CCA_PATTERN", sha256UsernameBase64Str);
                SecureStorage.putSecureValue("CCA_PREV_PATTERN", sha256UsernameBase64Str, pattern);
            }
        }
    }

    /**
     * 更新SDK顯示語系設定
     *
     * @param languageTag 語系標籤英文代碼
     * @param script      腳本代碼
     * @param region      區域
     * @return 語系設定結果 回應
     */
    public static AuthSDKStatusResponse<Object> setLanguage(String languageTag,
                                                            String script, String region) {
        AuthSDKStatusResponse<Object> resp = new AuthSDKStatusResponse<>();
        // An empty or null tag removes all three stored settings and reports NO_ERROR.
        if (TextUtils.isEmpty(languageTag)) { //use system
            SharedPreferences pref = getCONTEXT().getSharedPreferences("AUTH_SDK_SETTING", Context
                    .MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.remove("language");
            editor.remove("script");
            editor.remove("region");
            editor.commit();
            resp.setStatusCode(AuthSDKStatusCode.NO_ERROR);
            return resp;
        }

        AuthSDKStatusCode code = AuthSDKStatusCode.NO_ERROR;
        try {
            // The Locale is built only to validate the three parts. An ill-formed tag, script or
            // region throws before anything is removed, so the stored settings stay as they were.
            new Locale.Builder().setLanguage(languageTag)
                    .setScript(script)
                    .setRegion(region)
                    .build();

            SharedPreferences pref = getCONTEXT().getSharedPreferences("AUTH_SDK_SETTING", Context
                    .MODE_PRIVATE);
            // The old keys are removed before new ones are written, so a script or region left out
            // of this call does not survive from an earlier setting.
            SharedPreferences.Editor editor = pref.edit();
            editor.remove("language");
            editor.remove("script");
            editor.remove("region");
            editor.commit();

            pref = getCONTEXT().getSharedPreferences("AUTH_SDK_SETTING", Context
                    .MODE_PRIVATE);
            editor = pref.edit();
            editor.putString("language", languageTag);
            editor.commit();

            if (!TextUtils.isEmpty(script)) {
                pref = getCONTEXT().getSharedPreferences("AUTH_SDK_SETTING", Context
                        .MODE_PRIVATE);
                editor = pref.edit();
                editor.putString("script", script);
                editor.commit();
            }

            if (!TextUtils.isEmpty(region)) {
                pref = getCONTEXT().getSharedPreferences("AUTH_SDK_SETTING", Context
                        .MODE_PRIVATE);
                editor = pref.edit();
                editor.putString("region", region);
                editor.commit();
            }
        } catch (Exception e) {
            Log.e(TAG, "setLanguage Exception:" + e.getClass()
                    + "   message:" + e.getMessage());
            code = AuthSDKStatusCode.getStatusCodeByE(e);
            resp.setDetail(ExceptionMessages.describeException(e));
        }

        resp.setStatusCode(code);
        return resp;
    }

    /**
     * 更新註冊資料
     *
     * @param req 輸入註冊資料物件
     * @return 結果回應
     */

    public static AuthSDKStatusResponse<Object> syncRegData(SyncRegDataRequest req) {
        AuthSDKStatusResponse<Object> resp = new AuthSDKStatusResponse<>();
        AuthSDKStatusCode code = AuthSDKStatusCode.NO_ERROR;
        // The user name stays empty until it has been checked, so a failed request without one
        // deregisters nobody.
        String username = "";
        try {
            if (req == null) {
                throw new RequiredFieldException("req cannot be null");
            }
            if (TextUtils.isEmpty(req.getUsername())) {
                throw new RequiredFieldException("Missing Required Fields: username");
            }
            username = req.getUsername();
            // Failure in either storing the table data or copying the pattern removes every
            // registration of the user.
            saveRegData1(username, req.getRegData1());
            updatePatternData(username);
        } catch (Exception e) {
            Log.e(TAG, "syncRegData Exception:" + e.getClass()
                    + "   message:" + e.getMessage());
            code = AuthSDKStatusCode.getStatusCodeByE(e);
            resp.setDetail(ExceptionMessages.describeException(e));
            if (!TextUtils.isEmpty(username)) {
                doDeregistrationByUserName(username);
            }
        }
        // The user's secure-storage cache entry is dropped on every path, including the empty-name
        // key after an early failure.
        SecureStorage.cache.remove(username);
        resp.setStatusCode(code);
        return resp;
    }

    private static void updatePatternData(String username) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Patterns are copied only for a user whose ASM record has authenticatorIndex 1, the same
        // index saveUserPreviousPatternData queries. A user without a record is left unchanged.
        AsmStorageDao dao = new AsmStorageDao(CONTEXT);
        StorageRecord record = dao.findByUsername(username);

        if (record == null) {
            return;
        }

        if (record.authenticatorIndex != 1) {
            return;
        }

        String sha256UsernameBase64Str = Base64Utils.encodeBase64(Sha256Utils.sha256(username));
        SharedPreferences pref = getCONTEXT().getSharedPreferences("Auth_SDK_SharedPreferences_" + sha256UsernameBase64Str,
                Context.MODE_PRIVATE);
        if (pref.contains("CCA_PATTERN")) {
            String pattern = SecureStorage.getSecureValue("CCA_PATTERN", sha256UsernameBase64Str);
            SecureStorage.putSecureValue("CCA_PREV_PATTERN", sha256UsernameBase64Str, pattern);
        }
    }

    /**
     * Set by initialize and null before it. The database, preferences, resources and connectivity
     * are all reached through this Context.
     */
    private static Context CONTEXT;

    /**
     * Volatile so that a change made by initialize or close is visible to the other threads that
     * read the flag.
     */
    private static volatile boolean sIsInitialized;

    /**
     * 檢查推送資料的 appID 與 facet 後，解除註冊
     *
     * @param data 推送本體
     */
    private static void doDeregistration(SyncServerData data) throws PackageManager.NameNotFoundException, InvalidKeyException, NoSuchAlgorithmException, SignatureException, CertificateException, NoTrustedFacetException, RequiredFieldException {
        data.toString();

        // An empty appID is refused here, although checkTrustedFacetId on its own would accept it.
        if (TextUtils.isEmpty(data.getAppID())) {
            throw new RequiredFieldException("missing require field appID");
        }

        //檢查APP key hash
        String appKeyHash = AuthUtils.getAppKeyHash();
        boolean checkOk = checkTrustedFacetId(data.getAppID(), appKeyHash);
        if (!checkOk) {
            throw new NoTrustedFacetException();
        }

        deregistrationByPush(data);
    }

    private static boolean checkProtocolVersion(Version pv) {
        // Only major 1, minor 1 passes. For example, 1.0 or 1.2 returns false.
        if (pv.getMajor() == 1 && pv.getMinor() == 1) {
            return true;
        } else {
            return false;
        }
    }


    private static boolean checkTrustedFacetId(String challengeAppId, String checkFacetId) throws NoTrustedFacetException {
        boolean checkOk = false;
        List<String> supportedFacetIds = new ArrayList<>();

        // An empty appID skips the trusted-facet lookup entirely and counts as trusted.
        if (TextUtils.isEmpty(challengeAppId)) {
            return true;
        }

        // 取得信任清單需要網路連線
        if (!networkConnected()) {
            throw new NoTrustedFacetException();
        }

        try {
            //異步執行背景Task 取得白名單
            HttpFetchTask httpFetchTask = new HttpFetchTask(challengeAppId);
            String remoteFacetIdJson = (String) httpFetchTask.executeOnExecutor(AsyncTask
                    .THREAD_POOL_EXECUTOR).get();
            FacetID facetId = (FacetID) JsonUtils.fromJson(remoteFacetIdJson, FacetID.class);
            List<TrustedFacets> trustedFacets = facetId.getTrustedFacets();

            if (trustedFacets != null) {
                for (TrustedFacets tf : trustedFacets) {
                    Version version = tf.getVersion();

                    // Only trusted-facet entries whose version is exactly 1.0 add their IDs to the
                    // list.
                    if (version.getMajor() == 1
                            && version.getMinor() == 0) {
                        supportedFacetIds.addAll(tf.getIds());
                    }
                }
            }
        } catch (InterruptedException | ExecutionException | InvalidArgumentException e) {
            Log.e(TAG, "checkTrustedFacetId() : " + e.getMessage());
        }

        checkOk = false;
        // The app key hash must equal one ID exactly, case-sensitively.
        for (String fid : supportedFacetIds) {
            if (checkFacetId.equals(fid)) {
                checkOk = true;
                break;
            }
        }
        return checkOk;
    }

    private static FinalChallengeParams genFinalChallengeParams(String appID, String
            challengeStr, String appKeyHash) {
        // The appID field gets the resolved facet (the request's appID, or the key hash), while
        // the facetID field always gets this app's key hash. The channel binding is an empty
        // object.
        FinalChallengeParams finalChallengeParams = new FinalChallengeParams();
        finalChallengeParams.setAppID(appID);
        finalChallengeParams.setChallenge(challengeStr);
        finalChallengeParams.setFacetID(appKeyHash);
        finalChallengeParams.setChannelBinding(new ChannelBinding());
        return finalChallengeParams;
    }

    /**
     * 取得設定表
     *
     * @return map.
     */
    public static Map<String, Object> getConfigMap() {
        // Callers get the live map, so their changes are visible process-wide.
        return CONFIG_MAP;
    }

    /**
     * 取得SDK使用的Context
     *
     * @return SDK使用的Context
     */
    public static Context getCONTEXT() {
        return CONTEXT;
    }

    /**
     * 設定設定表，傳入 null 時不變更
     *
     * @param configMap config
     */
    public static void setConfigMap(HashMap<String, Object> configMap) {
        // A null map leaves the current one in place; otherwise the given map is installed without
        // copying.
        if (configMap != null) {
            CONFIG_MAP = configMap;
        }
    }

    /**
     * 取得裝置型號
     *
     * @return 裝置型號
     */
    public static String getDeviceModelName() {
        return DeviceInfo.getDeviceName();
    }

    /**
     * 取得FacetId
     *
     * @return FacetId 取得結果回應
     */
    public static AuthSDKStatusResponse<GetFacetIdResponse> getFacetId() {
        AuthSDKStatusResponse<GetFacetIdResponse> resp = new AuthSDKStatusResponse<>();
        GetFacetIdResponse getFacetIdResponse = new GetFacetIdResponse();

        try {
            // The facet ID reported is this app's key hash, the same value checked against
            // trusted-facet lists.
            getFacetIdResponse.setFacetId(AuthUtils.getAppKeyHash());
            getFacetIdResponse.setStatusCode(AuthSDKStatusCode.NO_ERROR);
        } catch (Exception e) {
            Log.e(TAG, "getFacetId Exception:" + e.getClass()
                    + "   message:" + e.getMessage());
            getFacetIdResponse.setStatusCode(AuthSDKStatusCode.getStatusCodeByE(e));
            resp.setDetail(ExceptionMessages.describeException(e));
        }

        resp.setStatusCode(getFacetIdResponse.getStatusCode());
        resp.setData(getFacetIdResponse);
        return resp;
    }

    /**
     * 取得AuthSDK當前版本號
     *
     * @return 版本號
     */
    public static String getRunningSDKVersion() {
        // A fixed string, which the registration and authentication extensions report as the SDK
        // version.
        return "1.5.0-e5ea4f14d9ca8bc9424aea9b741e3c1c5d84500c";
    }

    private static UafRequest getSupportedVersionMsg(List<? extends UafRequest> uafRequestList) throws InvalidArgumentException, RequiredFieldException {

        // The first pass rejects any null version and any version equal to one already seen, using
        // Version.equals through List.contains. The second pass returns the first 1.1 request. An
        // empty list returns null, which callers report as UnSupportedVersionException.
        List<Version> checkList = new ArrayList<>();
        for (UafRequest uafRequest : uafRequestList) {

            Version version = uafRequest.getHeader().getUpv();
            if (version == null) {
                throw new InvalidArgumentException("version can not be null");
            }

            version.validate();

            if (checkList.contains(version)) {
                throw new InvalidArgumentException("Duplicate version : " + version);
            }

            checkList.add(version);
        }

        for (UafRequest uafRequest : uafRequestList) {
            if (checkProtocolVersion(uafRequest.getHeader().getUpv())) {
                return uafRequest;
            }
        }

        return null;
    }

    private static boolean isAllUserVerficationDisable() {
        // Both string resources must be exactly "N". Any other value, lowercase "n" included,
        // counts as enabled.
        String isRegBio = CONTEXT.getString(R.string.zenlatec_fido_biometric_active);
        String isRegPatten = CONTEXT.getString(R.string.zenlatec_fido_pattern_lock_active);

        if (TextUtils.equals("N", isRegBio) && TextUtils.equals("N", isRegPatten)) {
            return true;
        }
        return false;
    }

    // 確認裝置網路是否已連接
    private static boolean networkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) CONTEXT.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network counts as disconnected.
        NetworkInfo info = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /**
     * 透過Server推送清除認證器資料 UAF APP離線或是背景時 推送通知將註冊資料清除
     *
     * @param data 推送本體
     * @return 清除結果 回應
     */
    public static AuthSDKStatusResponse<Object> syncServerData(SyncServerData data) {
        AuthSDKStatusResponse<Object> resp = new AuthSDKStatusResponse<>();
        AuthSDKStatusCode code = AuthSDKStatusCode.NO_ERROR;
        try {
            // A null payload is reported as RequiredFieldException. Facet or appID failures from
            // doDeregistration map to their own status codes.
            if (data == null) {
                throw new RequiredFieldException("data cannot be null");
            }

            doDeregistration(data);
        } catch (Exception e) {
            Log.e(TAG, "syncServerData Exception:" + e.getClass()
                    + "   message:" + e.getMessage());
            code = AuthSDKStatusCode.getStatusCodeByE(e);
            resp.setDetail(ExceptionMessages.describeException(e));
        }

        resp.setStatusCode(code);
        return resp;
    }

    /**
     * 檢查註冊或認證前需求的參數，如果是檢查註冊請設定第三個參數為true
     *
     * @param uafRequestStr 註冊或認證需要的參數
     * @param username      登入的使用者名稱，如果是檢查註冊請填入空字串
     * @param checkReg      否為檢查註冊
     * @return 檢查結果 回應
     */
    public static AuthSDKStatusResponse<Object> checkPolicy(String uafRequestStr,
                                                            String username, boolean checkReg) {

        AuthSDKStatusResponse<Object> resp = new AuthSDKStatusResponse<>();
        AuthSDKStatusCode code = AuthSDKStatusCode.NO_ERROR;
        try {
            //如果是檢查註冊
            if (checkReg) {
                GetSupportedAuthenticatorResponse getSupportedAuthenticatorResp =
                        getSupportedAuthenticator(uafRequestStr).getData();
                if (!getSupportedAuthenticatorResp.getStatusCode()
                        .equals(AuthSDKStatusCode.NO_ERROR)) {
                    throw new PreconditionFailedException();
                }
                AuthenticatorInfoStatusCode authenticatorInfoStatusCode =
                        getSupportedAuthenticatorResp.getAuthenticatorStatusCode();
                if (authenticatorInfoStatusCode.equals(AuthenticatorInfoStatusCode
                        .AUTHENTICATORINFO_STATUS_USER_ENROLLED)) {
                    throw new HasEnrolledException();
                } else if (authenticatorInfoStatusCode.equals(AuthenticatorInfoStatusCode
                        .AUTHENTICATORINFO_STATUS_DEVICE_NOT_SUPPORTED)) {
                    throw new DeviceNotSupportedException();
                }
            } else {
                // The authentication check repeats doAuthentication's version, validation,
                // user-name and policy steps. It does not check the trusted facet or contact the
                // ASM for authentication, and it passes when an authenticator is found.
                Type lt = new TypeToken<List<AuthenticationRequest>>() {
                }.getType();
                List<AuthenticationRequest> asmRequestList = (List<AuthenticationRequest>) JsonUtils.fromJson(uafRequestStr, lt);
                AuthenticationRequest currentPV = (AuthenticationRequest) getSupportedVersionMsg(asmRequestList);
                if (currentPV == null) {
                    throw new UnSupportedVersionException();
                }
                currentPV.validate();

                if (TextUtils.isEmpty(username)) {
                    throw new RequiredFieldException("userName");
                }

                Authenticator authenticator = getAuthenticatorStatusBeforeAuth(username, currentPV);
                if (authenticator == null) {
                    throw new NotActiveAuthenticatorFindException();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "checkPolicy Exception:" + e.getClass()
                    + "   message:" + e.getMessage());
            code = AuthSDKStatusCode.getStatusCodeByE(e);
            resp.setDetail(ExceptionMessages.describeException(e));
        }

        resp.setStatusCode(code);
        return resp;
    }
}
