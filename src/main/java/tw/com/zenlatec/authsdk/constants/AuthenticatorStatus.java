package tw.com.zenlatec.authsdk.constants;

/**
 * These constants carry no explicit code, so reordering them changes their ordinal values.
 */
public enum AuthenticatorStatus {
    //不支援
    DEVICE_NOT_SUPPORT,
    //已失效
    INACTIVE,
    //支援
    SUPPORT,
    //不允許註冊
    DISALLOW_POLICY,
    ;
}
