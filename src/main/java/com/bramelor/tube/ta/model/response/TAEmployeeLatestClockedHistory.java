/*
 * Holds an employee's latest clocked entry: the history id, the attendance date and time, and the
 * attendance type, each with a getter and a setter. Two static keys are built from the class name,
 * and getAllTag returns both of them together.
 */
package com.bramelor.tube.ta.model.response;

import java.util.Date;

public class TAEmployeeLatestClockedHistory {
    /**
     * Keys are built from the fully qualified class name plus a suffix, for example
     * "com.bramelor.tube.ta.model.response.TAEmployeeLatestClockedHistory.AttendanceHistoryId".
     * Moving or renaming the class changes every key.
     */
    public static final transient String TAG_ATTENDANCE_HISTORY_ID =TAEmployeeLatestClockedHistory.class.getName()+".AttendanceHistoryId";
    public static final transient String TAG_ATTENDANCE_TYPE =TAEmployeeLatestClockedHistory.class.getName()+".AttendanceType";

    /**
     * These fields are package-private, so other classes in this package can read and set them
     * without the accessors.
     */
    String AttendanceHistoryId;
    Date AttendanceDate;
    Date AttendanceOn;
    int AttendanceType;

    /**
     * Returns a new array on each call, with the history id key first and the type key second.
     */
    public static String[] getAllTag() {
        return new String[]{TAG_ATTENDANCE_HISTORY_ID, TAG_ATTENDANCE_TYPE};
    }

    public String getAttendanceHistoryId() {
        return AttendanceHistoryId;
    }

    public void setAttendanceHistoryId(String attendanceHistoryId) {
        this.AttendanceHistoryId = attendanceHistoryId;
    }

    public Date getAttendanceDate() {
        return AttendanceDate;
    }

    public void setAttendanceDate(Date attendanceDate) {
        AttendanceDate = attendanceDate;
    }

    public Date getAttendanceOn() {
        return AttendanceOn;
    }

    public void setAttendanceOn(Date attendanceOn) {
        AttendanceOn = attendanceOn;
    }

    public int getAttendanceType() {
        return AttendanceType;
    }

    public void setAttendanceType(int attendanceType) {
        this.AttendanceType = attendanceType;
    }

    @Override
    public String toString() {
        return "TAEmployeeLatestClockedHistory{" +
                "AttendanceHistoryId='" + AttendanceHistoryId + '\'' +
                ", AttendanceDate=" + AttendanceDate +
                ", AttendanceOn=" + AttendanceOn +
                ", AttendanceType=" + AttendanceType +
                '}';
    }
}
