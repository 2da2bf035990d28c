/*
 * Key registration data: AAID, assertion info, final challenge hash, key ID, counters, public key
 * and sign-extension list, all public and mutable.
 */
package fido.model;

import java.util.List;

public final class KeyRegistrationData
{
    public String aaid;
    public AssertionInfo assertionInfo;
    public String finalChallengeHash;
    public String keyId;
    public Counters counters;
    public String pubKey;
    /**
     * This is a raw List with no fixed element type, and toString prints it through the list's own
     * toString.
     */
    public List requireSignExtsDataList;

    /**
     * The label is the short form KRD, and the nested AssertionInfo and Counters contribute their
     * own text.
     */
    public final String toString()
    {
        StringBuilder sb = new StringBuilder();

        sb.append("KRD").append('{');
        sb.append("aaid='").append(aaid).append('\'');
        sb.append(", assertionInfo=").append(assertionInfo);
        sb.append(", finalChallengeHash='").append(finalChallengeHash).append('\'');
        sb.append(", keyId='").append(keyId).append('\'');
        sb.append(", counters=").append(counters);
        sb.append(", pubKey='").append(pubKey).append('\'');
        sb.append(", requireSignExtsDataList=").append(requireSignExtsDataList);
        sb.append('}');

        return sb.toString();
    }
}
