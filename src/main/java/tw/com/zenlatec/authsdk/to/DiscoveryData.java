/*
 * Describes a client for discovery: the versions it supports, its vendor, its own version and the
 * authenticators it offers. The fields are public and can also be reached through getters and
 * setters, which store and return the same references. Nothing checks them.
 */
package tw.com.zenlatec.authsdk.to;

import java.util.Arrays;

/**
 * 説明：クライアントの属性
 */
public class DiscoveryData {

    /**
     * UAFのバージョン。
     */
    public Version[] supportedUAFVersions;

    /**
     * Vendor name of the client; no presence or length rule is applied to it here.
     */
    public String clientVendor;
    /**
     * UAFClientのバージョン情報
     */
    public Version clientVersion;
    /**
     * Authenticatorの属性情報
     */
    public AuthenticatorData[] availableAuthenticators;

    public AuthenticatorData[] getAvailableAuthenticators() {
        return availableAuthenticators;
    }

    public String getClientVendor() {
        return clientVendor;
    }

    public Version getClientVersion() {
        return clientVersion;
    }

    public Version[] getSupportedUAFVersions() {
        return supportedUAFVersions;
    }

    public void setAvailableAuthenticators(AuthenticatorData[] availableAuthenticators) {
        this.availableAuthenticators = availableAuthenticators;
    }

    public void setClientVendor(String clientVendor) {
        this.clientVendor = clientVendor;
    }

    public void setClientVersion(Version clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setSupportedUAFVersions(Version[] supportedUAFVersions) {
        this.supportedUAFVersions = supportedUAFVersions;
    }

    /**
     * Uses Arrays.toString for the two arrays so their elements print instead of the array
     * identity; a null array prints as null.
     */
    @Override
    public String toString() {
        return "DiscoveryData{" +
                "supportedUAFVersions=" + Arrays.toString(supportedUAFVersions) +
                ", clientVendor='" + clientVendor + '\'' +
                ", clientVersion=" + clientVersion +
                ", availableAuthenticators=" + Arrays.toString(availableAuthenticators) +
                '}';
    }
}
