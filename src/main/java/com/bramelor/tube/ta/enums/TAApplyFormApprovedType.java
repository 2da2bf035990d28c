/*
 * Maps integer status codes of an apply form's approval to enum constants, with a static lookup
 * table filled once when the class loads so codes can be resolved without scanning values().
 */
package com.bramelor.tube.ta.enums;

import android.util.SparseArray;

public enum TAApplyFormApprovedType {
    UNKNOWN(-1)
    , APPROVING(20), APPROVED(30), DISMISSED(45)
    , CANCEL_APPROVING(3), CANCELED(4)
    , CONFIRMING(5)
    ;

    /**
     * Keyed by each constant's code, including -1 for UNKNOWN, so getByValue(-1) also returns
     * UNKNOWN.
     */
    final static SparseArray<TAApplyFormApprovedType> types = new SparseArray<>();

    static {
        TAApplyFormApprovedType[] types = values();
        for (TAApplyFormApprovedType type : types) {
            TAApplyFormApprovedType.types.put(type.value, type);
        }
    }

    /**
     * Any code not in the table, such as 0 or 10, resolves to UNKNOWN rather than null.
     */
    public static TAApplyFormApprovedType getByValue(int value) {
        TAApplyFormApprovedType taApplyFormApprovedType = types.get(value);
        if (taApplyFormApprovedType == null) {
            taApplyFormApprovedType = UNKNOWN;
        }
        return taApplyFormApprovedType;
    }

    final int value;

    TAApplyFormApprovedType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
