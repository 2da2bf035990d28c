/*
 * Describes one set of conditions an authenticator must meet, either by naming aaid values or by
 * listing algorithms, assertion schemes and other properties. validate enforces which fields may
 * be combined. It then checks that every key id is a URL-safe Base64 string via Base64Utils, and
 * finally runs validate on each extension. PolicyVo calls it on each criterion in its accepted and
 * disallowed lists.
 */
package tw.com.zenlatec.authsdk.to;

import java.util.List;

import tw.com.zenlatec.authsdk.exception.InvalidArgumentException;
import tw.com.zenlatec.authsdk.exception.RequiredFieldException;
import tw.com.zenlatec.authsdk.exception.UnknownException;
import tw.com.zenlatec.authsdk.utils.Base64Utils;

public class MatchCriteria {
    /**
     * When non-null, this list rules out vendorID, userVerification, keyProtection,
     * matcherProtection, tcDisplay, authenticationAlgorithms, assertionSchemes and
     * attestationTypes.
     */
    private List<String> aaid;
    private List<String> assertionSchemes;
    /**
     * 任意項目
     */
    private Long attachmentHint;
    /**
     * 任意項目
     */
    private List<Integer> attestationTypes;
    /**
     * Required, together with assertionSchemes, whenever aaid is null.
     */
    private List<Integer> authenticationAlgorithms;
    /**
     * 任意項目
     */
    private Integer authenticatorVersion;
    /**
     * 任意項目
     */
    private List<Extension> exts;
    /**
     * 任意項目
     */
    private List<String> keyIDs;
    /**
     * 任意項目
     */
    private Integer keyProtection;
    /**
     * 任意項目
     */
    private Integer matcherProtection;
    /**
     * 任意項目
     */
    private Integer tcDisplay;
    /**
     * 任意項目
     */
    private Long userVerification;
    /**
     * 任意項目
     */
    private List<String> vendorID;

    public List<String> getAaid() {
        return aaid;
    }

    public List<String> getAssertionSchemes() {
        return assertionSchemes;
    }

    public Long getAttachmentHint() {
        return attachmentHint;
    }

    public List<Integer> getAttestationTypes() {
        return attestationTypes;
    }

    public List<Integer> getAuthenticationAlgorithms() {
        return authenticationAlgorithms;
    }

    public Integer getAuthenticatorVersion() {
        return authenticatorVersion;
    }

    public List<Extension> getExts() {
        return exts;
    }

    public List<String> getKeyIDs() {
        return keyIDs;
    }

    public Integer getKeyProtection() {
        return keyProtection;
    }

    public Integer getMatcherProtection() {
        return matcherProtection;
    }

    public Integer getTcDisplay() {
        return tcDisplay;
    }

    public Long getUserVerification() {
        return userVerification;
    }

    public List<String> getVendorID() {
        return vendorID;
    }

    public void setAaid(List<String> aaid) {
        this.aaid = aaid;
    }

    public void setAssertionSchemes(List<String> assertionSchemes) {
        this.assertionSchemes = assertionSchemes;
    }

    public void setAttachmentHint(Long attachmentHint) {
        this.attachmentHint = attachmentHint;
    }

    public void setAttestationTypes(List<Integer> attestationTypes) {
        this.attestationTypes = attestationTypes;
    }

    public void setAuthenticationAlgorithms(List<Integer> authenticationAlgorithms) {
        this.authenticationAlgorithms = authenticationAlgorithms;
    }

    public void setAuthenticatorVersion(Integer authenticatorVersion) {
        this.authenticatorVersion = authenticatorVersion;
    }

    public void setExts(List<Extension> exts) {
        this.exts = exts;
    }

    public void setKeyIDs(List<String> keyIDs) {
        this.keyIDs = keyIDs;
    }

    public void setKeyProtection(Integer keyProtection) {
        this.keyProtection = keyProtection;
    }

    public void setMatcherProtection(Integer matcherProtection) {
        this.matcherProtection = matcherProtection;
    }

    public void setTcDisplay(Integer tcDisplay) {
        this.tcDisplay = tcDisplay;
    }

    public void setUserVerification(Long userVerification) {
        this.userVerification = userVerification;
    }

    public void setVendorID(List<String> vendorID) {
        this.vendorID = vendorID;
    }

    /**
     * Prints aaid, vendorID and keyIDs first, then the remaining fields in an order that differs
     * from their declarations.
     */
    @Override
    public String toString() {
        return "MatchCriteria{" +
                "aaid=" + aaid +
                ", vendorID=" + vendorID +
                ", keyIDs=" + keyIDs +
                ", userVerification=" + userVerification +
                ", keyProtection=" + keyProtection +
                ", matcherProtection=" + matcherProtection +
                ", attachmentHint=" + attachmentHint +
                ", tcDisplay=" + tcDisplay +
                ", authenticationAlgorithms=" + authenticationAlgorithms +
                ", assertionSchemes=" + assertionSchemes +
                ", attestationTypes=" + attestationTypes +
                ", authenticatorVersion=" + authenticatorVersion +
                ", exts=" + exts +
                '}';
    }

    /**
     * Only whether a list is null is tested. An empty aaid list still counts as given, and an
     * empty algorithms list counts as present.
     */
    public void validate() throws InvalidArgumentException, RequiredFieldException, UnknownException {
        // aaidを指定した場合は他の条件項目を指定できない。指定しない場合はauthenticationAlgorithmsとassertionSchemesが必須。
        if (aaid != null) {
            // keyIDs, attachmentHint, authenticatorVersion and exts are not in this check, so they
            // may appear alongside aaid. Example: an aaid list with one entry plus keyIDs passes,
            // but adding tcDisplay 1 throws.
            if(vendorID != null || userVerification != null || keyProtection != null || matcherProtection != null ||
                    tcDisplay != null || authenticationAlgorithms != null || assertionSchemes != null || attestationTypes != null){
                throw new InvalidArgumentException("MatchCriteria combined field rule error");
            }
        }else if(authenticationAlgorithms == null || assertionSchemes == null ){
            // Reached only when aaid is null and either authenticationAlgorithms or
            // assertionSchemes is null; the message text is the same as in the aaid case above.
            throw new InvalidArgumentException("MatchCriteria combined field rule error");
        }

        // Each key id must pass Base64Utils.isBase64UrlSafe. The first failure throws with that id
        // in the message, and later ids go unchecked.
        if(keyIDs != null){
            for(String keyID : keyIDs){
                if(!Base64Utils.isBase64UrlSafe(keyID))
                    throw new InvalidArgumentException("keyID not base64Url String :"+ keyID);
            }
        }

        // Extension checks run last, so a combination or key id error is thrown before any
        // extension problem is seen.
        if(exts != null){
            for(Extension extension : exts){
                extension.validate();
            }
        }
    }
}
