/*
 * Public, mutable input for a registration: application id, user and display names, the final
 * challenge and a list of extension data, all printed by toString.
 */
package app.asm.message;

import java.util.List;

public final class RegisterIn {
    public String appID;
    public String username;
    public String finalChallenge;
    /**
     * Untyped List, so the element type is not checked at compile time.
     */
    public List requireSignExtsDataList;
    public String displayName;

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("RegisterIn{appID='").append(this.appID).append('\'').append(", username='")
                .append(this.username).append('\'').append(", finalChallenge='").append(this.finalChallenge).append('\'')
                .append(", requireSignExtsDataList=").append(this.requireSignExtsDataList).append(", displayName='")
                .append(this.displayName).append('\'').append('}');
        return builder.toString();
    }
}
