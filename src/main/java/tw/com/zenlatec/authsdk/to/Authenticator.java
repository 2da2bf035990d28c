/*
 * Mutable bean describing one authenticator entry: identifiers, display text, a status code, an
 * optional policy order and a list of extensions to sign. Every field is set and read only through
 * plain accessors, and nothing is validated. Because policyOrder is a boxed Integer, it may stay
 * null, and readers must check for that before unboxing it.
 */
package tw.com.zenlatec.authsdk.to;

import java.util.List;

import tw.com.zenlatec.authsdk.constants.AuthenticatorInfoStatusCode;

public class Authenticator {
    private String aaid;
    /**
     * Capitalised field name; the setter therefore assigns it without this, because the parameter
     * differs only in case. It defaults to 0 when never set.
     */
    private int AuthenticatorIndex;
    private String keyID;
    private String title;
    private String description;
    private AuthenticatorInfoStatusCode authenticatorInfoStatusCode;
    /**
     * Boxed so that "not set" can be told apart from 0; unboxing a null result of getPolicyOrder
     * into an int throws NullPointerException.
     */
    private Integer policyOrder;
    /**
     * The getter returns this reference directly, so a caller that edits the list also edits this
     * object.
     */
    private List<Extension> requireSignDataList;

    public String getAaid() {
        return aaid;
    }

    public int getAuthenticatorIndex() {
        return AuthenticatorIndex;
    }

    public AuthenticatorInfoStatusCode getAuthenticatorInfoStatusCode() {
        return authenticatorInfoStatusCode;
    }

    public String getDescription() {
        return description;
    }

    public String getKeyID() {
        return keyID;
    }

    public Integer getPolicyOrder() {
        return policyOrder;
    }

    public List<Extension> getRequireSignDataList() {
        return requireSignDataList;
    }

    public String getTitle() {
        return title;
    }

    public void setAaid(String aaid) {
        this.aaid = aaid;
    }

    public void setAuthenticatorIndex(int authenticatorIndex) {
        AuthenticatorIndex = authenticatorIndex;
    }

    public void setAuthenticatorInfoStatusCode(AuthenticatorInfoStatusCode authenticatorInfoStatusCode) {
        this.authenticatorInfoStatusCode = authenticatorInfoStatusCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setKeyID(String keyID) {
        this.keyID = keyID;
    }

    public void setPolicyOrder(Integer policyOrder) {
        this.policyOrder = policyOrder;
    }

    public void setRequireSignDataList(List<Extension> requireSignDataList) {
        this.requireSignDataList = requireSignDataList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Quotes the string fields and prints null fields literally; the extension list is shown
        // through its own toString.
        return "Authenticator{" +
                "aaid='" + aaid + '\'' +
                ", AuthenticatorIndex=" + AuthenticatorIndex +
                ", keyID='" + keyID + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", authenticatorInfoStatusCode=" + authenticatorInfoStatusCode +
                ", policyOrder=" + policyOrder +
                ", requireSignDataList=" + requireSignDataList +
                '}';
    }
}
