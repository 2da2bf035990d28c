package tw.com.zenlatec.authsdk.constants;

/**
 * Keys of the map given to AuthSDK.setConfigMap.
 */
public enum Config {
    //開發模式, Boolean
    DEV("DEV"),
    //生物辨識等級, "Weak" 或其他字串
    BIOMETRIC_TIER("BIOMETRIC_TIER"),;

    private String key;

    Config(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
