/*
 * Key handle contents with an access token and a user name, named for Gson under short JSON keys.
 */
package fido.model;

import com.google.gson.annotations.SerializedName;

public final class RawKeyHandle
{
    /**
     * Gson reads and writes this field under the key a rather than the Java name, so renaming the
     * field leaves the JSON unchanged.
     */
    @SerializedName("a")
    private String khAccessToken;

    @SerializedName("b")
    private String userName;

    public final String getKhAccessToken()
    {
        return this.khAccessToken;
    }

    public final void setKhAccessToken(String acToken)
    {
        this.khAccessToken = acToken;
    }

    /**
     * userName has a setter but no getter; outside this class it is seen only through
     * serialization or toString.
     */
    public final void setUserName(String userName)
    {
        this.userName = userName;
    }

    public final String toString()
    {
        StringBuilder sb = new StringBuilder();

        sb.append("RawKeyHandle").append('{');
        sb.append("khAccessToken='").append(khAccessToken).append('\'');
        sb.append(", userName='").append(userName).append('\'');
        sb.append('}');

        return sb.toString();
    }
}
