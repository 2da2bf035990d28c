/*
 * Identifies one authenticator for a user by user name, aaid and keyID, stored as plain strings
 * with no checks; toString labels the keyID field as keyid.
 */
package tw.com.zenlatec.authsdk.to;

public class PushAuthenticatorVo {
    private String username;
    private String aaid;
    private String keyID;

    @Override
    public String toString() {
        return "PushAuthenticatorVo{" +
                "username='" + username + '\'' +
                ", aaid='" + aaid + '\'' +
                ", keyid='" + keyID + '\'' +
                '}';
    }

    public String getAaid() {
        return aaid;
    }

    public String getKeyID() {
        return keyID;
    }

    public String getUsername() {
        return username;
    }

    public void setAaid(String aaid) {
        this.aaid = aaid;
    }

    public void setKeyID(String keyID) {
        this.keyID = keyID;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
