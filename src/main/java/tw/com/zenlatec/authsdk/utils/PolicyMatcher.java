/*
 * Applies a policy to authenticators by setting their authenticatorStatus to DISALLOW_POLICY, and
 * never clears that status. applyPolicy runs the disallowed criteria, then the single-entry
 * accepted lists, through applyCriteria. applyCriteria checks a criterion against fixed field
 * values and, if every extension passes matchExtension, marks or collects authenticators by
 * userVerification. Afterwards, any authenticator whose value was not collected is disallowed.
 * matchExtension also records the device model into the shared extResultMap.
 */
package tw.com.zenlatec.authsdk.utils;

import android.text.TextUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import app.asm.message.AuthenticatorInfo;
import app.asm.message.GetRegistrationsOut;
import internal.AuthConstants;
import tw.com.zenlatec.authsdk.constants.AuthenticatorStatus;
import tw.com.zenlatec.authsdk.exception.InvalidArgumentException;
import tw.com.zenlatec.authsdk.exception.UnknownException;
import tw.com.zenlatec.authsdk.to.Extension;
import tw.com.zenlatec.authsdk.to.MatchCriteria;
import tw.com.zenlatec.authsdk.to.PolicyVo;

public abstract class PolicyMatcher {

    /**
     * Only the "match_model" id is understood; any other id throws UnknownException when
     * failIfUnknown is set, and otherwise counts as matched.
     */
    public static boolean matchExtension(Extension requestExt, HashMap<String, Extension> extResultMap) throws InvalidArgumentException, UnknownException {
        boolean isMatched = false;
        // support "match_model" ext
        if (TextUtils.equals(requestExt.getId(), "match_model")) {
            String currentModel = DeviceInfo.getDeviceName();
            Type type = new StringListTypeToken().getType();
            // The data is a JSON array of model names; for example, ["ALL_Android"] matches any
            // device, while ["X"] matches only a device whose name is exactly "X".
            List<String> models = (List<String>) JsonUtils.fromJson(requestExt.getData(), type);
            for (String model : models) {
                if (TextUtils.equals(currentModel, model) || TextUtils.equals("ALL_Android", model)) {
                    isMatched = true;
                    break;
                }
            }
            // The first "match_model" entry recorded stays; it holds the device's own name, not
            // the requested list, and a null map skips recording.
            if (extResultMap != null && extResultMap.get("match_model") == null) {
                Extension newExt = new Extension();
                newExt.setId("match_model");
                newExt.setData(currentModel);
                newExt.setFailIfUnknown(requestExt.getFailIfUnknown());
                extResultMap.put("match_model", newExt);
            }
        } else if (requestExt.getFailIfUnknown()) {
            throw new UnknownException("unknown policy extension id : " + requestExt.getId());
        } else {
            isMatched = true;
        }
        return isMatched;
    }

    public static void applyCriteria(boolean isAccepted, HashSet<Long> aaVerifyLongSet, MatchCriteria criteria, AuthenticatorInfo[] authnrInfoArr, HashMap<String, Extension> extResultMap)
            throws InvalidArgumentException, UnknownException {
        // A null field is a wildcard, and a set field must equal, or for lists contain, the fixed
        // value written here; a criterion listing keyIDs never passes.
        if (AuthUtils.isNullOrContains(criteria.getAaid(), "006E#0001") &&
                AuthUtils.isNullOrContains(criteria.getVendorID(), "006E") &&
                criteria.getKeyIDs() == null &&
                (criteria.getKeyProtection() == null || criteria.getKeyProtection().equals(1)) &&
                (criteria.getMatcherProtection() == null || criteria.getMatcherProtection().equals(1)) &&
                (criteria.getAttachmentHint() == null || criteria.getAttachmentHint().equals(1L)) &&
                (criteria.getTcDisplay() == null || criteria.getTcDisplay().equals(2)) &&
                AuthUtils.isNullOrContains(criteria.getAuthenticationAlgorithms(), AuthConstants.signAlgorithm.getAuthAlgoCode()) &&
                AuthUtils.isNullOrContains(criteria.getAssertionSchemes(), "UAFV1TLV") &&
                AuthUtils.isNullOrContains(criteria.getAttestationTypes(), 15879) &&
                (criteria.getAuthenticatorVersion() == null || criteria.getAuthenticatorVersion().equals(1))
        ) {
            // check Exts
            boolean extsMatched = true;
            // The first failing extension stops the loop, and a criterion without extensions
            // passes this step.
            if (criteria.getExts() != null) {
                for (Extension ext : criteria.getExts()) {
                    // every extension has to match
                    if (!matchExtension(ext, extResultMap)) {
                        extsMatched = false;
                        break;
                    }
                }
            }
            if (extsMatched) {
                // The set is touched only on this branch, which is why applyPolicy can pass null
                // for disallowed criteria.
                if (isAccepted) {
                    // The criterion's value is added only if some authenticator has it; when no
                    // value is named, every authenticator's value is added.
                    if (criteria.getUserVerification() != null) {
                        for (AuthenticatorInfo authnrInfo : authnrInfoArr) {
                            if (criteria.getUserVerification().longValue() == authnrInfo.userVerification) {
                                aaVerifyLongSet.add(criteria.getUserVerification());
                            }
                        }
                    } else {
                        for (AuthenticatorInfo authnrInfo : authnrInfoArr) {
                            aaVerifyLongSet.add(authnrInfo.userVerification);
                        }
                    }
                } else {
                    // Disallowed criteria mark the authenticators with the named userVerification,
                    // or all of them when none is named.
                    if (criteria.getUserVerification() != null) {
                        for (AuthenticatorInfo authnrInfo : authnrInfoArr) {
                            if (authnrInfo.userVerification == criteria.getUserVerification().longValue()) {
                                authnrInfo.authenticatorStatus = AuthenticatorStatus.DISALLOW_POLICY;
                            }
                        }
                    } else {
                        for (AuthenticatorInfo authnrInfo : authnrInfoArr) {
                            authnrInfo.authenticatorStatus = AuthenticatorStatus.DISALLOW_POLICY;
                        }
                    }
                }
            }
        }
    }

    /**
     * Apply policy to authenticator.
     */
    public static boolean applyPolicy(GetRegistrationsOut keyReg, AuthenticatorInfo[] authnrInfoArr, PolicyVo policyVo, HashMap<String, Extension> extResultMap)
            throws InvalidArgumentException, UnknownException {
        boolean isDisallowKey = false;
        if (policyVo.getDisallowed() != null) {
            // A criterion naming only AAIDs and key IDs that contain keyReg's aaid and keyId
            // disallows that key instead of any authenticator. Every other criterion goes to
            // applyCriteria, where a non-null keyIDs makes it fail.
            for (MatchCriteria criteria : policyVo.getDisallowed()) {
                // if policy disallowed key list is matched key
                if (keyReg != null &&
                        criteria.getAaid() != null &&
                        criteria.getKeyIDs() != null &&
                        criteria.getAttachmentHint() == null &&
                        criteria.getAuthenticatorVersion() == null &&
                        criteria.getExts() == null &&
                        criteria.getAaid().contains(keyReg.aaid) &&
                        criteria.getKeyIDs().contains(keyReg.keyId)
                ) {
                    isDisallowKey = true;
                } else {
                    applyCriteria(false, null, criteria, authnrInfoArr, extResultMap);
                }
            }
        }
        HashSet<Long> aaVerifyLongSet = new HashSet<>();
        // Lists with more than one criterion are skipped.
        for (List<MatchCriteria> list : policyVo.getAccepted()) {
            if (list.size() == 1) {
                applyCriteria(true, aaVerifyLongSet, list.get(0), authnrInfoArr, extResultMap);
            }
        }
        // For example, authenticators with values 2 and 4 and one accepted criterion naming 2 give
        // the set {2}, so the authenticator with 4 is disallowed.
        for (AuthenticatorInfo authnrInfo : authnrInfoArr) {
            if (!aaVerifyLongSet.contains(authnrInfo.userVerification)) {
                authnrInfo.authenticatorStatus = AuthenticatorStatus.DISALLOW_POLICY;
            }
        }
        // Reports only the key-level match; the authenticator results stay in authnrInfoArr.
        return isDisallowKey;
    }
}
