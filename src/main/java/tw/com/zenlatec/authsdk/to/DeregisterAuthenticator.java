/*
 * Holds the aaid and keyID naming what to deregister, and checks them in validate. validate first
 * collects missing fields, then enforces the rule tying an empty aaid to an empty keyID, and
 * finally checks the format of each non-empty value.
 */
package tw.com.zenlatec.authsdk.to;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tw.com.zenlatec.authsdk.exception.InvalidArgumentException;
import tw.com.zenlatec.authsdk.exception.RequiredFieldException;
import tw.com.zenlatec.authsdk.utils.AuthUtils;
import tw.com.zenlatec.authsdk.utils.Base64Utils;

public class DeregisterAuthenticator {
    private String aaid;
    private String keyID;

    public String getAaid() {
        return aaid;
    }

    public String getKeyID() {
        return keyID;
    }

    public void setAaid(String aaid) {
        this.aaid = aaid;
    }

    public void setKeyID(String keyID) {
        this.keyID = keyID;
    }

    /**
     * Runs its checks in a fixed order and throws at the first failure; returning normally means
     * both fields passed.
     */
    public void validate() throws InvalidArgumentException, RequiredFieldException {
        List<String> keyList = new ArrayList<>();
        if (aaid == null) keyList.add("aaid");
        if (keyID == null) keyList.add("keyID");

        // This null check must run before the isEmpty calls below, which would throw
        // NullPointerException on a null field; for example, both fields null gives the message
        // DeregisterAuthenticator:[aaid, keyID].
        if (keyList.size() > 0) {
            throw new RequiredFieldException("DeregisterAuthenticator:" + Arrays.toString(keyList.toArray(new String[0])));
        }
        // With aaid "" and keyID "abc" the check throws; with both empty, every later check is
        // skipped and validate passes.
        if (aaid.isEmpty() && !keyID.isEmpty()) {
            throw new InvalidArgumentException("keyID must be an empty string if aaid also an empty string");
        }
        // An empty aaid skips the pattern check; a non-empty one must fully match
        // AuthUtils.HEX_ID_PATTERN.
        if (!aaid.isEmpty() && !AuthUtils.HEX_ID_PATTERN.matcher(aaid).matches()) {
            throw new InvalidArgumentException("invalid AAID format : " + aaid);
        }
        // An empty keyID passes here whatever aaid holds; a non-empty one must pass the
        // Base64Utils.isBase64UrlSafe check.
        if (!keyID.isEmpty() && !Base64Utils.isBase64UrlSafe(keyID)) {
            throw new InvalidArgumentException("keyID not a base64url string");
        }
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("DeregisterAuthenticator{");
        sb.append("aaid='").append(aaid).append('\'');
        sb.append(", keyID='").append(keyID).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
