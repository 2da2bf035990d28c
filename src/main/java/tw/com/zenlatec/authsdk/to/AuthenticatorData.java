/*
 * Metadata record for an authenticator whose fields are public and also reachable through matching
 * getters and setters, so both paths read and write the same storage. Numeric attributes use short
 * or long primitives and default to 0, and booleans default to false. Array fields stay null until
 * set, and accessors share the array reference instead of copying it. toString prints array
 * contents rather than array identities.
 */
package tw.com.zenlatec.authsdk.to;

import java.util.Arrays;

public class AuthenticatorData {
    public String title;
    public String aaid;
    public String description;
    /**
     * Like every array field here, a getter's result is the stored array itself, so editing an
     * element changes this object.
     */
    public Version[] supportedUAFVersions;
    public String assertionScheme;
    /**
     * Primitive short, so an unset value reads as 0 and cannot be told apart from an explicit 0.
     */
    public short authenticationAlgorithm;
    public short[] attestationTypes;
    /**
     * Kept as long, like attachmentHint; an unset value reads as 0.
     */
    public long userVerification;

    public short keyProtection;
    public short matcherProtection;

    public long attachmentHint;
    /**
     * The setter is named setSecondFactorOnly and the getter isSecondFactorOnly, so its parameter
     * name differs from the field and no this qualifier is needed.
     */
    public boolean isSecondFactorOnly;
    public short tcDisplay;
    public String tcDisplayContentType;
    public DisplayPNGCharacteristicsDescriptor[] tcDisplayPNGCharacteristics;
    public String icon;
    public String[] supportedExtensionIDs;

    /**
     * Leaves every field at its Java default: null for references, 0 for numbers, false for the
     * boolean.
     */
    public AuthenticatorData() {
    }

    public String getAaid() {
        return aaid;
    }

    public String getAssertionScheme() {
        return assertionScheme;
    }

    public long getAttachmentHint() {
        return attachmentHint;
    }

    /**
     * Hands back the live array; callers that need a private copy must clone it themselves.
     */
    public short[] getAttestationTypes() {
        return attestationTypes;
    }

    public short getAuthenticationAlgorithm() {
        return authenticationAlgorithm;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public short getKeyProtection() {
        return keyProtection;
    }

    public short getMatcherProtection() {
        return matcherProtection;
    }

    public String[] getSupportedExtensionIDs() {
        return supportedExtensionIDs;
    }

    public Version[] getSupportedUAFVersions() {
        return supportedUAFVersions;
    }

    public short getTcDisplay() {
        return tcDisplay;
    }

    public String getTcDisplayContentType() {
        return tcDisplayContentType;
    }

    public DisplayPNGCharacteristicsDescriptor[] getTcDisplayPNGCharacteristics() {
        return tcDisplayPNGCharacteristics;
    }

    public String getTitle() {
        return title;
    }

    public long getUserVerification() {
        return userVerification;
    }

    public boolean isSecondFactorOnly() {
        return isSecondFactorOnly;
    }

    public void setAaid(String aaid) {
        this.aaid = aaid;
    }

    public void setAssertionScheme(String assertionScheme) {
        this.assertionScheme = assertionScheme;
    }

    public void setAttachmentHint(long attachmentHint) {
        this.attachmentHint = attachmentHint;
    }

    public void setAttestationTypes(short[] attestationTypes) {
        this.attestationTypes = attestationTypes;
    }

    public void setAuthenticationAlgorithm(short authenticationAlgorithm) {
        this.authenticationAlgorithm = authenticationAlgorithm;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setKeyProtection(short keyProtection) {
        this.keyProtection = keyProtection;
    }

    public void setMatcherProtection(short matcherProtection) {
        this.matcherProtection = matcherProtection;
    }

    public void setSecondFactorOnly(boolean secondFactorOnly) {
        isSecondFactorOnly = secondFactorOnly;
    }

    public void setSupportedExtensionIDs(String[] supportedExtensionIDs) {
        this.supportedExtensionIDs = supportedExtensionIDs;
    }

    public void setSupportedUAFVersions(Version[] supportedUAFVersions) {
        this.supportedUAFVersions = supportedUAFVersions;
    }

    public void setTcDisplay(short tcDisplay) {
        this.tcDisplay = tcDisplay;
    }

    public void setTcDisplayContentType(String tcDisplayContentType) {
        this.tcDisplayContentType = tcDisplayContentType;
    }

    public void setTcDisplayPNGCharacteristics(DisplayPNGCharacteristicsDescriptor[] tcDisplayPNGCharacteristics) {
        this.tcDisplayPNGCharacteristics = tcDisplayPNGCharacteristics;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserVerification(long userVerification) {
        this.userVerification = userVerification;
    }

    @Override
    public String toString() {
        // Uses Arrays.toString so arrays print their elements rather than a type name and hash; a
        // null array prints as null.
        return "AuthenticatorData{" +
                "title='" + title + '\'' +
                ", aaid='" + aaid + '\'' +
                ", description='" + description + '\'' +
                ", supportedUAFVersions=" + Arrays.toString(supportedUAFVersions) +
                ", assertionScheme='" + assertionScheme + '\'' +
                ", authenticationAlgorithm=" + authenticationAlgorithm +
                ", attestationTypes=" + Arrays.toString(attestationTypes) +
                ", userVerification=" + userVerification +
                ", keyProtection=" + keyProtection +
                ", matcherProtection=" + matcherProtection +
                ", attachmentHint=" + attachmentHint +
                ", isSecondFactorOnly=" + isSecondFactorOnly +
                ", tcDisplay=" + tcDisplay +
                ", tcDisplayContentType='" + tcDisplayContentType + '\'' +
                ", tcDisplayPNGCharacteristics=" + Arrays.toString(tcDisplayPNGCharacteristics) +
                ", icon='" + icon + '\'' +
                ", supportedExtensionIDs=" + Arrays.toString(supportedExtensionIDs) +
                '}';
    }
}
