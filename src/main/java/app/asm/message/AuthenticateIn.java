/*
 * Public, mutable input for an authenticate request: application and key identifiers, the final
 * challenge, user and display names, and lists of transactions and extension data, with a toString
 * that prints every field.
 */
package app.asm.message;

import java.util.List;

public final class AuthenticateIn {
    public String appId;
    public String keyId;
    public String finalChallenge;
    public String userName;
    /**
     * Raw List without a type parameter, so element types are not checked at compile time; the
     * list below is the same.
     */
    public List transactions;
    public List requireSignExtsDataList;
    public String displayName;

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("AuthenticateIn{appId='").append(this.appId).append('\'')
                .append(", keyId='").append(this.keyId).append('\'')
                .append(", finalChallenge='").append(this.finalChallenge).append('\'')
                .append(", userName='").append(this.userName).append('\'')
                .append(", transactions=").append(this.transactions)
                .append(", requireSignExtsDataList=").append(this.requireSignExtsDataList)
                .append(", displayName='").append(this.displayName).append('\'')
                .append('}');
        return builder.toString();
    }
}
