/*
 * In-memory form of an authenticator record holding key ID, user, signature counter, failure
 * counts and times, which SignHandler reads and saves back.
 */
package authenticator.storage;

import java.util.Date;

public final class AuthenticatorStorage {
    public Date authDate;
    public Date createTime;
    public int attemptFailureCount;
    public int errorCount;
    public String keyId;
    public int signCounter;
    public String userName;

    /**
     * errorCount and attemptFailureCount are left out of this text.
     */
    @Override
    public final String toString() {
        return "AuthenticatorStorage{keyId='" + this.keyId + "', userName='" + this.userName + "', signCounter=" + this.signCounter + ", authDate=" + this.authDate + ", createTime=" + this.createTime + "}";
    }
}
