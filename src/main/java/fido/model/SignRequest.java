/*
 * Input for a signing command. It carries the authenticator index, challenge hash, access token,
 * key handle, user identity, app ID, transactions, sign-extension list and display name.
 */
package fido.model;

import java.util.List;

public final class SignRequest
{
    public int authenticatorIndex;

    public String finalChallengeHash;

    public String khAccessToken;

    public String keyHandle;

    // User name
    public String userName;

    // User name hash
    public String userNameHashStr;

    public String appId;

    /**
     * Both lists are raw, with no fixed element type, and toString prints them through the lists'
     * own toString.
     */
    public List transactions;
    public List requireSignExtsDataList;
    public String displayName;

    /**
     * The fields are printed in a different order than they are declared, with appId second, right
     * after authenticatorIndex.
     */
    public final String toString()
    {
        StringBuilder sb = new StringBuilder();

        sb.append("SignRequest").append('{');
        sb.append("authenticatorIndex=").append(authenticatorIndex);
        sb.append(", appId='").append(appId).append('\'');
        sb.append(", finalChallengeHash='").append(finalChallengeHash).append('\'');
        sb.append(", khAccessToken='").append(khAccessToken).append('\'');
        sb.append(", keyHandle='").append(keyHandle).append('\'');
        sb.append(", userName='").append(userName).append('\'');
        sb.append(", userNameHashStr='").append(userNameHashStr).append('\'');
        sb.append(", transactions=").append(transactions);
        sb.append(", requireSignExtsDataList=").append(requireSignExtsDataList);
        sb.append(", displayName='").append(displayName).append('\'');
        sb.append('}');

        return sb.toString();
    }
}
