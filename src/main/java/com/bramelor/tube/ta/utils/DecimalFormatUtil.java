/*
 * Formats numbers as display strings using two shared DecimalFormat patterns: grouped with up to
 * ten fraction digits for leave hours, and at most one fraction digit for seniority.
 */
package com.bramelor.tube.ta.utils;

import java.text.DecimalFormat;

public class DecimalFormatUtil {
    public static final DecimalFormat BASE_DECIMAL_FORMAT = new DecimalFormat(",###.##########");
    private static final DecimalFormat RESUME_SENIORITY_FORMAT = new DecimalFormat("#.#");

    public static String getLeaveHours(double leaveTime) {
        return BASE_DECIMAL_FORMAT.format(leaveTime);
    }

    public static String getResumeSeniority(float remain) {
        return RESUME_SENIORITY_FORMAT.format(remain);
    }

}
