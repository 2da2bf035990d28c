/*
 * Holds app and device details, set one field at a time, and turns them into a short text header
 * through chainAllInfo.
 */
package com.bramelor.apollologger.encrypt;

public class FileHeaderConfig {
    private String appName;
    private String appVersion;
    private String phoneModel;
    private String osVersion;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    /**
     * The header written before the decrypted log lines: one "name: value" line per field that is
     * set.
     */
    public String chainAllInfo() {
        // Fields appear in a fixed order. A null field is skipped, but an empty string still gives
        // its label. Example: appName "Demo" with the rest null gives "AppName: Demo\n".
        StringBuilder builder = new StringBuilder();
        if (appName != null) builder.append("AppName: ").append(appName).append("\n");
        if (appVersion != null) builder.append("AppVersion: ").append(appVersion).append("\n");
        if (phoneModel != null) builder.append("PhoneModel: ").append(phoneModel).append("\n");
        if (osVersion != null) builder.append("OSVersion: ").append(osVersion).append("\n");
        // With no field set, the result is the empty string, not null.
        return builder.toString();
    }
}
