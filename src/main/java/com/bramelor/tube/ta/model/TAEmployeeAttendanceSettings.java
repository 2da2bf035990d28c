/*
 * Holds attendance setting flags and a day-start time, exposes several punch features only when
 * check-in is enabled, and turns the day-start time into the current attendance date. The TAG_
 * strings are keys formed from the fully qualified class name plus a suffix, and getAllTag hands
 * out a subset of them.
 */
package com.bramelor.tube.ta.model;

import java.util.Calendar;
import java.util.Date;

@Deprecated
public class TAEmployeeAttendanceSettings {

    /**
     * Each tag is the qualified class name plus a suffix, e.g.
     * com.bramelor.tube.ta.model.TAEmployeeAttendanceSettings.Positioning for this one.
     */
    public static final transient String TAG_POSITIONING = TAEmployeeAttendanceSettings.class.getName() + ".Positioning";
    public static final transient String TAG_QRCODE = TAEmployeeAttendanceSettings.class.getName() + ".QRCode";
    public static final transient String TAG_MIS_CLOCKING_DELETION = TAEmployeeAttendanceSettings.class.getName() + ".MisClockingDeletion";
    public static final transient String TAG_REDIRECT_TO_FORM = TAEmployeeAttendanceSettings.class.getName() + ".RedirectToForm";
    public static final transient String TAG_BATCH_FORGET_CLOCKIN = TAEmployeeAttendanceSettings.class.getName() + ".isMissedClockingApplication";
    public static final transient String TAG_ATTENDANCE_DATE_RULE = TAEmployeeAttendanceSettings.class.getName() + ".CheckInAttendanceDateRule";
    public static final transient String TAG_ATTENDANCE_DATE_RULE_HOUR = TAEmployeeAttendanceSettings.class.getName() + ".CheckInAttendanceDateRuleHour";
    public static final transient String TAG_DAY_START_TIME = TAEmployeeAttendanceSettings.class.getName() + ".DayStartTime";
    boolean IsCheckIn;
    boolean IsPositioning;
    boolean IsQRCode;
    boolean IsWebPunch;
    boolean IsMissedClockingApplication;
    boolean IsMisClockingDeletion;
    boolean IsLeaveRule;
    boolean IsTripRule;
    boolean IsOvertimeRule;
    boolean IsCheckInRedirectToForm = false;
    int CheckInAttendanceDateRule;
    int CheckInAttendanceDateRuleHour;
    Date DayStartTime;

    /**
     * Returns a new array on each call holding six of the eight TAG_ constants;
     * TAG_REDIRECT_TO_FORM and TAG_BATCH_FORGET_CLOCKIN are not among them.
     */
    public static String[] getAllTag(){
        return new String[]{
                TAEmployeeAttendanceSettings.TAG_ATTENDANCE_DATE_RULE,
                TAEmployeeAttendanceSettings.TAG_ATTENDANCE_DATE_RULE_HOUR,
                TAEmployeeAttendanceSettings.TAG_DAY_START_TIME,
                TAEmployeeAttendanceSettings.TAG_MIS_CLOCKING_DELETION,
                TAEmployeeAttendanceSettings.TAG_POSITIONING,
                TAEmployeeAttendanceSettings.TAG_QRCODE
        };
    }

    /**
     * The non-short-circuit & on two booleans gives the same result as &&: true only when both the
     * feature flag and IsCheckIn are set. isQRCode, isMissedClockingApplication and
     * isMisClockingDeletion apply the same gate, while the rule and redirect getters do not.
     */
    public boolean isPositioning() {
        return IsPositioning & IsCheckIn;
    }

    public boolean isQRCode(){
        return IsQRCode & IsCheckIn;
    }


    public boolean isMissedClockingApplication() {
        return IsMissedClockingApplication & IsCheckIn;
    }

    public boolean isMisClockingDeletion() {
        return IsMisClockingDeletion & IsCheckIn;
    }

    public boolean isLeaveRule() {
        return IsLeaveRule;
    }

    public boolean isOvertimeRule() {
        return IsOvertimeRule;
    }

    public boolean isTripRule() {
        return IsTripRule;
    }

    public boolean isCheckInRedirectToForm() {
        return IsCheckInRedirectToForm;
    }

    public int getCheckInAttendanceDateRule() {
        return CheckInAttendanceDateRule;
    }

    public void setCheckInAttendanceDateRule(int checkInAttendanceDateRule) {
        CheckInAttendanceDateRule = checkInAttendanceDateRule;
    }

    public int getCheckInAttendanceDateRuleHour() {
        return CheckInAttendanceDateRuleHour;
    }

    public void setCheckInAttendanceDateRuleHour(int checkInAttendanceDateRuleHour) {
        CheckInAttendanceDateRuleHour = checkInAttendanceDateRuleHour;
    }

    public Date getDayStartTime() {
        return DayStartTime;
    }

    public void setDayStartTime(Date dayStartTime) {
        DayStartTime = dayStartTime;
    }


    /**
     * Takes the time of day from DayStartTime and today's date; if that moment is still ahead, the
     * attendance date is the previous day. With a 06:00 start, at 03:00 today's 06:00 is later
     * than now, so yesterday 06:00 is returned; at 07:00 today's 06:00 is returned. DayStartTime
     * must be set first.
     */
    public Date getAttendanceDate(){
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        int month = today.get(Calendar.MONTH);
        int day = today.get(Calendar.DATE);
        // setTime replaces the whole calendar value, which is why the date fields were read out
        // beforehand and are written back next.
        today.setTime(getDayStartTime());
        today.set(Calendar.YEAR, year);
        today.set(Calendar.MONTH, month);
        today.set(Calendar.DATE, day);
        // Compared with a fresh current time, because today no longer holds the current time after
        // being overwritten.
        if (today.getTime().after(Calendar.getInstance().getTime())) {
            today.add(Calendar.DATE, -1);
        }
        return today.getTime();
    }

    @Override
    public String toString() {
        return "TAEmployeeAttendanceSettings{" +
                "IsCheckIn=" + IsCheckIn +
                ", IsPositioning=" + IsPositioning +
                ", IsQRCode=" + IsQRCode +
                ", IsWebPunch=" + IsWebPunch +
                ", IsMissedClockingApplication=" + IsMissedClockingApplication +
                ", IsMisClockingDeletion=" + IsMisClockingDeletion +
                ", IsLeaveRule=" + IsLeaveRule +
                ", IsOvertimeRule=" + IsOvertimeRule +
                ", CheckInAttendanceDateRule=" + CheckInAttendanceDateRule +
                ", CheckInAttendanceDateRuleHour=" + CheckInAttendanceDateRuleHour +
                ", DayStartTime=" + DayStartTime +
                '}';
    }

}
