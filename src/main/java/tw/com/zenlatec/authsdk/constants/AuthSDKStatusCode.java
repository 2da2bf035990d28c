/*
 * Translates authenticator-layer results into the SDK's own numeric status codes, each enum
 * constant pairing an int value with a description string. getStatusCodeByC maps an AsmStatus
 * returned by the ASM, and getStatusCodeByE maps an exception raised inside the SDK; both fall
 * back to UNKNOWN (10000) for anything they do not recognise. Callers then read getValue and
 * getDescription from the chosen constant. The description of USER_PATTERN_LOCK_TEMP_LOCKOUT is
 * state shared by every caller, because getStatusCodeByC overwrites it with the latest ASM
 * message.
 */
package tw.com.zenlatec.authsdk.constants;

import uaf.asm.AsmStatus;

import tw.com.zenlatec.authsdk.exception.DeviceNotSupportedException;
import tw.com.zenlatec.authsdk.exception.DisAllowPolicyException;
import tw.com.zenlatec.authsdk.exception.HasEnrolledException;
import tw.com.zenlatec.authsdk.exception.InvalidArgumentException;
import tw.com.zenlatec.authsdk.exception.NoAllowAuthenticatorException;
import tw.com.zenlatec.authsdk.exception.NoAllowPolicyException;
import tw.com.zenlatec.authsdk.exception.NoTrustedFacetException;
import tw.com.zenlatec.authsdk.exception.NotActiveAuthenticatorFindException;
import tw.com.zenlatec.authsdk.exception.NotMatchedAuthenticatorException;
import tw.com.zenlatec.authsdk.exception.PreconditionFailedException;
import tw.com.zenlatec.authsdk.exception.RequiredFieldException;
import tw.com.zenlatec.authsdk.exception.UnSupportedVersionException;

/**
 * 定義 SDK 相關錯誤狀態代碼 非sdk錯誤一律回unknown(10000)
 */
public enum AuthSDKStatusCode {

    // 成功無錯誤
    NO_ERROR(0, "NO_ERROR"),
    /* ----------------------- error status code for sdk  -----------------------*/

    // 尚未被驗證到的異常錯誤
    UNKNOWN(10000, "UNKNOWN"),

    /**
     * ----------------Authenticator 錯誤狀態-------------------------
     **/

    // 取得該 Authenticator 的授權失敗
    AUTHENTICATOR_ACCESS_DENIED(20000, "AUTHENTICATOR_ACCESS_DENIED"),

    // 未擁有任何的 Authenticator 且呼叫搜尋或驗證失敗時
    USER_NOT_ENROLLED(20001, "USER_NOT_ENROLLED"),

    // 用户锁定
    USER_LOCKOUT(20002, "USER_LOCKOUT"),

    // 用戶已註冊過該 Authenticator
    USER_HAS_ENROLLED(20003, "USER_HAS_ENROLLED"),

    // 設定到生物特徵資料可能更改,需呼叫Deregister,讓用戶重新註冊
    USER_BIOMETRY_NOT_CURRENT_SET(20006, "USER_BIOMETRY_NOT_CURRENT_SET"),

    // 使用者因連續驗證失敗，觸發生物辨識裝置內建的防暴力破解機制，導致暫時不能使用該模組；隔數秒後再繼續進行驗證
    USER_BIOMETRY_TEMP_LOCKOUT(20007, "USER_BIOMETRY_TEMP_LOCKOUT"),

    // 因為pattern lock 嘗試達到上限
    USER_PATTERN_LOCK_ATTEMPT_FAIL(20009, "USER_PATTERN_LOCK_ATTEMPT_FAIL"),

    // pattern lock 暫時鎖定,說明由 ASM 狀態訊息帶入
    USER_PATTERN_LOCK_TEMP_LOCKOUT(20010, ""),

    // 使用者超過了輸入的時間
    USER_BIOMETRY_TIMEOUT(20008, "USER_BIOMETRY_TIMEOUT"),

    // 用戶取消當次動作
    USER_CANCELLED(30000, "USER_CANCELLED"),


    // User 沒有回應
    USER_NOT_RESPONSIVE(30001, "USER_NOT_RESPONSIVE"),

    // 不允許的註冊政策
    DISALLOW_POLICY(40000, "DISALLOW_POLICY"),

    // 設備未達指定狀態
    PRECONDITION_FAILED(40001, "PRECONDITION_FAILED"),

    // 搜尋不到符合的 Authenticator
    NO_MATCHED_AUTHENTICATOR(40002, "NO_MATCHED_AUTHENTICATOR"),

    // 設備不支援
    DEVICE_NOT_SUPPORTED(40003, "DEVICE_NOT_SUPPORTED"),

    // Authenticator 已無效
    NO_ACTIVE_AUTHENTICATOR(40004, "NO_ACTIVE_AUTHENTICATOR"),

    // 設定Pattern Lock高級認證錯誤政策
    PATTERN_LOCK_INVALID_POLICY(40005, "PATTERN_LOCK_INVALID_POLICY"),

    // 無法同步NTP伺服器時間
    PATTERN_LOCK_FAILED_TO_SYNC_NTP(40006, "PATTERN_LOCK_FAILED_TO_SYNC_NTP"),

    /**
     * ---------------- Facet 檢查錯誤狀態---------------------------
     **/

    // Fido Server 的 Facet ID 不受此應用程式所認可
    NO_TRUSTED_APP(50000, "NO_TRUSTED_APP"),

    /**
     * ---------------- Verison檢查錯誤狀態---------------------------
     **/
    // ASM不支援FIDO UAF Protocol Version
    UNSUPPORTED_VERSION(50001, "UNSUPPORTED_VERSION"),

    /**
     * ---------------- AuthSDKControl檢查錯誤狀態---------------------------
     **/

    // 欄位錯誤
    MISS_REQUIRED_FIELD(60000, "MISS_REQUIRED_FIELD"),
    // 參數錯誤
    INVALID_ARGUMENT(60001, "INVALID_ARGUMENT"),

    /**
     * Values are grouped by range: 0 success, 10000 unknown, 2xxxx authenticator and user state,
     * 3xxxx user action, 4xxxx policy and device, 5xxxx facet and version, 6xxxx argument checks.
     * Declaration order is not numeric order (20010 is declared before 20008), so ordinal() cannot
     * stand in for getValue.
     */
    ;
    private int value;
    /**
     * Equals the constant's name for every entry except USER_PATTERN_LOCK_TEMP_LOCKOUT, which
     * starts empty and is filled in at runtime.
     */
    private String description;


    private AuthSDKStatusCode(int status, String description) {
        this.value = status;
        this.description = description;
    }

    /**
     * Tests asmStatus against each known AsmStatus constant in turn with equals and returns the
     * first match. Both UAF_ASM_STATUS_ERROR and any status not listed yield UNKNOWN, so a caller
     * cannot tell them apart from the result. Codes such as DEVICE_NOT_SUPPORTED,
     * USER_HAS_ENROLLED and NO_TRUSTED_APP are reachable only through getStatusCodeByE.
     */
    public static AuthSDKStatusCode getStatusCodeByC(AsmStatus asmStatus) {
        if (AsmStatus.UAF_ASM_STATUS_OK.equals(asmStatus)) {
            return NO_ERROR;
        } else if (AsmStatus.UAF_ASM_STATUS_ERROR.equals(asmStatus)) {
            return UNKNOWN;
        } else if (AsmStatus.UAF_ASM_STATUS_ACCESS_DENIED.equals(asmStatus)) {
            return AUTHENTICATOR_ACCESS_DENIED;
        } else if (AsmStatus.UAF_ASM_STATUS_USER_NOT_ENROLLED.equals(asmStatus)) {
            return USER_NOT_ENROLLED;
        } else if (AsmStatus.UAF_ASM_STATUS_USER_CANCELLED.equals(asmStatus)) {
            return USER_CANCELLED;
        } else if (AsmStatus.UAF_ASM_STATUS_USER_NOT_RESPONSIVE.equals(asmStatus)) {
            return USER_NOT_RESPONSIVE;
        } else if (AsmStatus.UAF_ASM_STATUS_USER_LOCKOUT.equals(asmStatus)) {

            return USER_LOCKOUT;
        } else if (AsmStatus.UAF_ASM_STATUS_PRECONDITION_FAILED.equals(asmStatus)) {
            return PRECONDITION_FAILED;
        } else if (AsmStatus.UAF_ASM_STATUS_KEY_DISAPPEARED_PERMANENTLY.equals(asmStatus)) {
            // A permanently lost key is reported as changed biometric enrolment, the case whose
            // remedy is deregistering and registering again.
            return USER_BIOMETRY_NOT_CURRENT_SET;
        } else if (AsmStatus.UAF_ASM_STATUS_USER_BIOMETRY_TEMP_LOCKOUT.equals(asmStatus)) {
            return USER_BIOMETRY_TEMP_LOCKOUT;
        } else if (AsmStatus.UAF_ASM_STATUS_USER_PATTERN_LOCK_TEMP_LOCKOUT.equals(asmStatus)) {
            // Enum constants are single shared instances, so this write changes the description
            // every holder of USER_PATTERN_LOCK_TEMP_LOCKOUT sees, and each later temp-lockout
            // status replaces it. The message must be copied before this method runs again if it
            // has to survive.
            USER_PATTERN_LOCK_TEMP_LOCKOUT.description = asmStatus.message;
            return USER_PATTERN_LOCK_TEMP_LOCKOUT;
        } else if (AsmStatus.UAF_ASM_STATUS_PATTERN_LOCK_INVALID_POLICY.equals(asmStatus)) {
            return PATTERN_LOCK_INVALID_POLICY;
        } else if (AsmStatus.UAF_ASM_STATUS_PATTERN_LOCK_ATTEMPT_FAIL.equals(asmStatus)) {
            return USER_PATTERN_LOCK_ATTEMPT_FAIL;
        }  else if (AsmStatus.UAF_ASM_STATUS_USER_BIOMETRY_TIMEOUT.equals(asmStatus)) {
            return USER_BIOMETRY_TIMEOUT;
        } else if (AsmStatus.UAF_ASM_STATUS_PATTERN_LOCK_FAILED_TO_SYNC_NTP.equals(asmStatus)) {
            return PATTERN_LOCK_FAILED_TO_SYNC_NTP;
        } else {
            return UNKNOWN;
        }
    }

    /**
     * Runs an instanceof chain in which the first matching branch wins, so an exception that is an
     * instance of two listed types gets the earlier code. A null argument fails every instanceof
     * test and yields UNKNOWN, as does any exception type not listed.
     */
    public static AuthSDKStatusCode getStatusCodeByE(Exception e) {
        if (e instanceof DisAllowPolicyException) {
            return DISALLOW_POLICY;
        } else if (e instanceof NoAllowPolicyException) {
            // Both policy exceptions collapse to the same DISALLOW_POLICY (40000) code.
            return DISALLOW_POLICY;
        } else if (e instanceof NotActiveAuthenticatorFindException) {
            // An inactive-authenticator exception is reported as USER_NOT_ENROLLED (20001), not as
            // NO_ACTIVE_AUTHENTICATOR.
            return USER_NOT_ENROLLED;
        } else if (e instanceof NoTrustedFacetException) {
            return NO_TRUSTED_APP;
        } else if (e instanceof PreconditionFailedException) {
            return PRECONDITION_FAILED;
        } else if (e instanceof NotMatchedAuthenticatorException) {
            return NO_MATCHED_AUTHENTICATOR;
        } else if (e instanceof DeviceNotSupportedException) {
            return DEVICE_NOT_SUPPORTED;
        } else if (e instanceof HasEnrolledException) {
            return USER_HAS_ENROLLED;
        } else if (e instanceof RequiredFieldException) {
            return MISS_REQUIRED_FIELD;
        } else if (e instanceof InvalidArgumentException) {
            return INVALID_ARGUMENT;
        } else if (e instanceof UnSupportedVersionException) {
            return UNSUPPORTED_VERSION;
        } else if (e instanceof NoAllowAuthenticatorException) {
            // NO_ACTIVE_AUTHENTICATOR (40004) is produced only by this branch.
            return NO_ACTIVE_AUTHENTICATOR;
        } else {
            return UNKNOWN;
        }
    }

    /**
     * Returns the name-like text. For USER_PATTERN_LOCK_TEMP_LOCKOUT it returns the last ASM
     * message stored, or an empty string if none has been stored yet.
     */
    public String getDescription() {
        return description;
    }

    public int getValue() {
        return value;
    }
}
