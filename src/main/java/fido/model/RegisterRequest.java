/*
 * Input for registering a key: authenticator index, final challenge hash, key-handle access token,
 * user name and its hash string, app ID, sign-extension list and display name.
 */
package fido.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * changing fields breaks reading previously serialized instances. The elements of the raw list
 * must also be serializable at runtime.
 */
public final class RegisterRequest implements Serializable
{
    public int authenticatorIndex;
    public String finalChallengeHash;
    public String kHAccessToken;
    public String userName;
    public String userNameHashStr;
    public String appID;
    public List requireSignExtsDataList;
    public String displayName;

    public final String toString()
    {
        StringBuilder sb = new StringBuilder();

        sb.append("RegisterRequest").append('{');
        sb.append("authenticatorIndex=").append(authenticatorIndex);
        sb.append(", finalChallengeHash='").append(finalChallengeHash).append('\'');
        sb.append(", kHAccessToken='").append(kHAccessToken).append('\'');
        sb.append(", userName='").append(userName).append('\'');
        sb.append(", userNameHashStr='").append(userNameHashStr).append('\'');
        sb.append(", appID='").append(appID).append('\'');
        sb.append(", requireSignExtsDataList=").append(requireSignExtsDataList);
        sb.append(", displayName='").append(displayName).append('\'');
        sb.append('}');

        return sb.toString();
    }
}
