/*
 * Names the kinds of UAF intent messages as enum constants, each holding a string identical to its
 * own name. getUAFIntentType turns an incoming string back into a constant.
 */
package tw.com.zenlatec.authsdk.constants;

import android.text.TextUtils;

import tw.com.zenlatec.authsdk.exception.InvalidArgumentException;

public enum UAFIntentType {
    DISCOVER("DISCOVER"),
    //DISCOVER 的回傳結果
    DISCOVER_RESULT("DISCOVER_RESULT"),
    CHECK_POLICY("CHECK_POLICY"),
    //CHECK_POLICY 的回傳結果
    CHECK_POLICY_RESULT("CHECK_POLICY_RESULT"),
    //要求開始 UAF Operation
    UAF_OPERATION("UAF_OPERATION"),
    //UAF Operation 的回傳結果
    UAF_OPERATION_RESULT("UAF_OPERATION_RESULT"),
    //完成時回報 status code
    UAF_OPERATION_COMPLETION_STATUS("UAF_OPERATION_COMPLETION_STATUS"),;

    private String intentType;

    UAFIntentType(String intentType) {
        this.intentType = intentType;
    }

    /**
     * TextUtils.equals accepts null, and no constant holds null, so a null or unrecognised string
     * throws InvalidArgumentException naming the input. Matching is case-sensitive, so lowercase
     * discover also throws.
     */
    public static UAFIntentType getUAFIntentType(String intentType) throws InvalidArgumentException {
        for (UAFIntentType type : UAFIntentType.values()) {
            if (TextUtils.equals(intentType, type.getIntentType())) {
                return type;
            }
        }
        throw new InvalidArgumentException("Wrong uafIntentType : " + intentType);
    }

    public String getIntentType() {
        return intentType;
    }
}
