/*
 * Maps punch type codes to display strings and enum values, and decides whether a clock-in or
 * clock-out should be redirected to a form-application flow. Type codes are plain int constants;
 * PunchedType wraps five of them plus UNKNOW. Both getPunchTypeTextResId overloads end in the int
 * switch. checkNeedToRedirectToFormApply reads app-wide settings from TubeApp.preferencesHelper
 * and the account's authorizations, then asks the supplied rule whether the current time falls in
 * its advance or postpone window.
 */
package com.bramelor.tube.ta.utils;

import android.content.Context;

import com.bramelor.tube.R;
import com.bramelor.tube.TubeApp;
import com.bramelor.tube.data.model.punchCard.CheckInExtendWorkHourRule;
import com.bramelor.tube.utils.AccountUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Calendar;

@Deprecated
public class TAPunchedTypeUtil {

    /**
     * 未知狀態
     */
    public static final int TAG_PUNCHED_TYPE_UNKNOW = 0;

    /**
     * 上班
     */
    public static final int TAG_PUNCHED_TYPE_CLOCKED_IN = 1;

    /**
     * 下班
     */
    public static final int TAG_PUNCHED_TYPE_CLOCKED_OUT = 2;

    /**
     * 外出
     */
    public static final int TAG_PUNCHED_TYPE_OUT_OF_OFFICE = 4;

    /**
     * 休息開始
     */
    public static final int TAG_PUNCHED_TYPE_REST_START = 5;

    /**
     * 休息結束
     */
    public static final int TAG_PUNCHED_TYPE_REST_END = 6;

    /**
     * 下班無效
     */
    public static final int TAG_PUNCHED_TYPE_INVALID = 7;

    /**
     * 超過上班時間
     */
    public static final int TAG_PUNCHED_TYPE_OVER_WORK_TIME = 8;

    /**
     * 取得打卡類型對應的String id
     * @param type 打卡類型
     * @return String id
     */
    public static int getPunchTypeTextResId(PunchedType type) {
        // type must not be null; its stored code goes through the same switch as the int overload.
        return getPunchTypeTextResId(type.getValue());
    }

    /**
     * 取得打卡類型對應的String id
     * @param working 打卡類型
     * @return String id
     */
    public static int getPunchTypeTextResId(@PunchedTypeAnnotation int working) {
        switch (working) {
            case TAG_PUNCHED_TYPE_CLOCKED_IN:
                return R.string.PT_CheckIn;
            case TAG_PUNCHED_TYPE_CLOCKED_OUT:
                return R.string.PT_CheckOut;
            case TAG_PUNCHED_TYPE_OUT_OF_OFFICE:
                return R.string.PT_OutOfOffice;
            case TAG_PUNCHED_TYPE_REST_START:
                return R.string.PT_BreakStart;
            case TAG_PUNCHED_TYPE_REST_END:
                return R.string.PT_BreakEnd;
            default:
                // Codes 0, 7 and 8, and any code not listed, have no label and return -1, so
                // callers must check the result before resolving it as a resource.
                return -1;
        }
    }

    public enum PunchedType {

        UNKNOW(TAG_PUNCHED_TYPE_UNKNOW),CLOCKED_IN(TAG_PUNCHED_TYPE_CLOCKED_IN),CLOCKED_OUT(TAG_PUNCHED_TYPE_CLOCKED_OUT),
        OUT_OF_OFFICE(TAG_PUNCHED_TYPE_OUT_OF_OFFICE),REST_START(TAG_PUNCHED_TYPE_REST_START),REST_END (TAG_PUNCHED_TYPE_REST_END);

        @PunchedTypeAnnotation
        final int value;

        PunchedType(@PunchedTypeAnnotation int value) {
            this.value = value;
        }

        @PunchedTypeAnnotation
        public int getValue(){
            return value;
        }

        /**
         * As an instance method, this must be called on an existing constant; codes with no case,
         * including 7 and 8, map to UNKNOW.
         */
        public PunchedType getByValue(@PunchedTypeAnnotation int working ){
            switch ( working ){
                case TAG_PUNCHED_TYPE_CLOCKED_IN:
                    return CLOCKED_IN;
                case TAG_PUNCHED_TYPE_CLOCKED_OUT:
                    return CLOCKED_OUT;
                case TAG_PUNCHED_TYPE_OUT_OF_OFFICE:
                    return OUT_OF_OFFICE;
                case TAG_PUNCHED_TYPE_REST_START:
                    return REST_START;
                case TAG_PUNCHED_TYPE_REST_END:
                    return REST_END;
                default:
                    return UNKNOW;
            }
        }

    }
    /**
     * 打卡類型
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface PunchedTypeAnnotation {
    }

    /**
     * 當執行打卡動作時，判斷是否須跳到 form apply 補簽卡程序
     * <p>
     * 條件：1. 有開啟此功能 2.是否有 form apply 補簽卡的 authorization 3. 打卡時間落在提前上班或延後下班區間
     */
    public static boolean checkNeedToRedirectToFormApply(Context context, int type, CheckInExtendWorkHourRule checkInExtendWorkHourRule) {
        // Only clock-in and clock-out codes can be redirected; rest, out-of-office and other codes
        // return false before any setting is read.
        if (type != TAG_PUNCHED_TYPE_CLOCKED_IN &&
                type != TAG_PUNCHED_TYPE_CLOCKED_OUT) {
            return false;
        }

        //1. 有開啟此功能
        if (!TubeApp.preferencesHelper.getEmployeeAttendanceSettings().isCheckInRedirectToForm()) {
            return false;
        }

        //2. 是否有 form apply 補簽卡的 authorization
        if (!AccountUtils.isValidAuthorization("FormApplication")) {
            return false;
        }

        //3. 打卡時間落在提前上班或延後下班區間
        boolean isInAdvanceHours = checkInExtendWorkHourRule.isAdvanceWork(Calendar.getInstance().getTime());
        boolean isInPostponeHours = checkInExtendWorkHourRule.isPostponeWork(Calendar.getInstance().getTime());

        // The window must match the punch direction; for example, a clock-in that falls only
        // inside the postpone window returns false.
        return (isInAdvanceHours && type == TAG_PUNCHED_TYPE_CLOCKED_IN) ||
                (isInPostponeHours && type == TAG_PUNCHED_TYPE_CLOCKED_OUT);
    }
}
