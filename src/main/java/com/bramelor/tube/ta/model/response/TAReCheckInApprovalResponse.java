/*
 * One item in the list data of TABatchForgetClockInResponse. It records whether the entry is
 * valid, its attendance date and time, the attendance type, the shift schedule name, the work on
 * and off times, and a message. The constructor sets all eight fields, and each field also has its
 * own getter and setter.
 */
package com.bramelor.tube.ta.model.response;

public class TAReCheckInApprovalResponse {
    /**
     * Dates and times are kept as strings as received, and nothing in this class parses or checks
     * them.
     */
    private boolean IsValid;
    private String AttendanceDate;
    private String AttendanceOn;
    private int AttendanceType;
    private String ShiftScheduleName;
    private String WorkOnTime;
    private String WorkOffTime;
    private String Message;

    /**
     * Assigns each parameter, in order, to the field of the matching name. Five of the parameters
     * are Strings, so passing two of them in the wrong order still compiles.
     */
    public TAReCheckInApprovalResponse(boolean isValid, String attendanceDate, String attendanceOn, int attendanceType, String shiftScheduleName, String workOnTime, String workOffTime, String message) {
        IsValid = isValid;
        AttendanceDate = attendanceDate;
        AttendanceOn = attendanceOn;
        AttendanceType = attendanceType;
        ShiftScheduleName = shiftScheduleName;
        WorkOnTime = workOnTime;
        WorkOffTime = workOffTime;
        Message = message;
    }

    public boolean isValid() {
        return IsValid;
    }

    public void setValid(boolean valid) {
        IsValid = valid;
    }

    public String getAttendanceDate() {
        return AttendanceDate;
    }

    public void setAttendanceDate(String attendanceDate) {
        AttendanceDate = attendanceDate;
    }

    public String getAttendanceOn() {
        return AttendanceOn;
    }

    public void setAttendanceOn(String attendanceOn) {
        AttendanceOn = attendanceOn;
    }

    public int getAttendanceType() {
        return AttendanceType;
    }

    public void setAttendanceType(int attendanceType) {
        AttendanceType = attendanceType;
    }

    public String getShiftScheduleName() {
        return ShiftScheduleName;
    }

    public void setShiftScheduleName(String shiftScheduleName) {
        ShiftScheduleName = shiftScheduleName;
    }

    public String getWorkOnTime() {
        return WorkOnTime;
    }

    public void setWorkOnTime(String workOnTime) {
        WorkOnTime = workOnTime;
    }

    public String getWorkOffTime() {
        return WorkOffTime;
    }

    public void setWorkOffTime(String workOffTime) {
        WorkOffTime = workOffTime;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    @Override
    public String toString() {
        // The label drops the Response suffix, and only IsValid and AttendanceDate are wrapped in
        // quotes, so a null in any other String field prints as the bare word null.
        return "TAReCheckInApproval{" +
                "IsValid ='" + IsValid + '\'' +
                ", AttendanceDate='" + AttendanceDate + '\'' +
                ", AttendanceOn= " + AttendanceOn +
                ", AttendanceType =" + AttendanceType +
                ", ShiftScheduleName =" + ShiftScheduleName +
                ", WorkOnTime =" + WorkOnTime +
                ", ShiftScheduleName =" + ShiftScheduleName +
                ", WorkOffTime =" + WorkOffTime +
                ", Message =" + Message +
                '}';
    }
}
