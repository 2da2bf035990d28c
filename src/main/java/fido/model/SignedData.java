/*
 * Data covered by a signature: AAID, assertion info, authenticator nonce, final challenge and
 * transaction hashes, key ID, counters and sign-extension list.
 */
package fido.model;

import java.util.Arrays;
import java.util.List;

public final class SignedData
{
    public String aaid;
    public AssertionInfo assertionInfo;
    public byte[] authnrNonce;
    public String finalChallengeHash;
    public String tcHash;
    public String keyID;
    public Counters counters;
    public List requireSignExtsDataList;

    public final String toString()
    {
        StringBuilder sb = new StringBuilder();

        sb.append("SignedData").append('{');
        sb.append("aaid='").append(aaid).append('\'');
        sb.append(", assertionInfo=").append(assertionInfo);
        // Arrays.toString prints the bytes as signed decimals, such as [12, -3], or null for a
        // missing array. Appending the array directly would print only its type and identity hash.
        sb.append(", authnrNonce=").append(Arrays.toString(authnrNonce));
        sb.append(", finalChallengeHash='").append(finalChallengeHash).append('\'');
        sb.append(", tcHash='").append(tcHash).append('\'');
        sb.append(", keyID='").append(keyID).append('\'');
        sb.append(", counters=").append(counters);
        sb.append(", requireSignExtsDataList=").append(requireSignExtsDataList);
        sb.append('}');

        return sb.toString();
    }
}
