/*
 * Holds string constants: the keys under which extra registration data is stored, a fixed marker
 * message, and Y and N flag values.
 */
package tw.com.zenlatec.authsdk.constants;

public class SDKConstants {


    //註冊資料 Key_値
    public static final String REGISTER_DATA_EXPANSION_KEY_AUTH_SDK_VERSION = "auth_sdk_version";
    /**
     * SDK version and OS version each appear under two keys, one with an auth_ prefix and one with
     * a reg_ prefix, so the two sets must be kept distinct.
     */
    public static final String REGISTER_DATA_EXPANSION_KEY_AUTH_OS_VERSION = "auth_os_version";
    public static final String REGISTER_DATA_EXPANSION_KEY_DEVICE_MODEL = "device_model";
    public static final String REGISTER_DATA_EXPANSION_KEY_REG_SDK_VERSION = "reg_sdk_version";
    public static final String REGISTER_DATA_EXPANSION_KEY_REG_OS_VERSION = "reg_os_version";
    public static final String REGISTER_DATA_EXPANSION_KEY_USER_VERIFY_METHOD = "user_verify_method";



    public static final String SYNC_REG_DATA_BY_PASS_MESSAGE = "ZENLATEC_FIDO_NO_DATA";


    /**
     * Single-letter flag strings, compared as text rather than as booleans.
     */
    public static final String VALUE_Y = "Y";
    public static final String VALUE_N = "N";


}
