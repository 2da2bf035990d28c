/*
 * Numeric statuses 1 to 9 that describe whether a device supports an authenticator and where the
 * user's enrolment stands, read through getValue.
 */
package tw.com.zenlatec.authsdk.constants;

public enum  AuthenticatorInfoStatusCode {
    // 設備不支援
    AUTHENTICATORINFO_STATUS_DEVICE_NOT_SUPPORTED(1),
    // 設備支援
    AUTHENTICATORINFO_STATUS_SUPPORTED_DEVICE(2),
    // 設備未達指定狀態
    AUTHENTICATORINFO_STATUS_PRECONDITION_FAILED(3),
    // 用戶已註冊
    AUTHENTICATORINFO_STATUS_USER_ENROLLED(4),
    //用戶已註冊，但已被鎖住
    AUTHENTICATORINFO_STATUS_USER_LOCKOUT(5),
    //使用者沒有註冊
    AUTHENTICATORINFO_STATUS_USER_NOT_ENROLLED(6),
    //用戶已註冊，但裝置不支援
    AUTHENTICATORINFO_STATUS_USER_ENROLLED_DEVICE_NOT_SUPPORTED(7),
    //用戶已註冊，但 Authenticator 已被 inactive
    AUTHENTICATORINFO_STATUS_USER_ENROLLED_AUTHENTICATOR_INACTIVE(8),
    //用戶已註冊，但被 policy 擋住不允許使用
    AUTHENTICATORINFO_STATUS_USER_ENROLLED_POLICY_NOT_ALLOWED(9),
    /**
     * Values rise by one in declaration order, yet there is no lookup from an int back to a
     * constant, so callers compare against getValue.
     */
    ;

    private int value;

    private AuthenticatorInfoStatusCode(int status) {
        this.value = status;
    }

    public int getValue() {
        return value;
    }
}
