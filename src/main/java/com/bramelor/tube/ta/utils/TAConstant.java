/*
 * Groups three integer approval-type codes, numbered 1 to 3, for comparison against an approval
 * type.
 */
package com.bramelor.tube.ta.utils;

public class TAConstant {
    public static final int APPROVALTYPE_FORGETAPPLY     = 1;   //补签卡
    public static final int APPROVALTYPE_DELETE          = 2;
    public static final int APPROVALTYPE_APPEND          = 3;
}
