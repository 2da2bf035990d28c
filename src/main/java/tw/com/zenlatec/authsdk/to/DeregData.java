/*
 * Plain mutable holder for a username, aaid and keyID, with getters, setters and a quoted-field
 * toString; nothing is validated.
 */
package tw.com.zenlatec.authsdk.to;

public class DeregData {
    private String username;
    private String aaid;
    private String keyID;

    /**
     * Null fields show as 'null' because StringBuilder appends null strings as that text.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("DeregData{");
        sb.append("username='").append(username).append('\'');
        sb.append(", aaid='").append(aaid).append('\'');
        sb.append(", keyID='").append(keyID).append('\'');
        sb.append('}');
        return sb.toString();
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
