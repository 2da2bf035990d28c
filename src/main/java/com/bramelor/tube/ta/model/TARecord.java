/*
 * One attendance row for a date: the clock-in and clock-out history ids, times, location names and
 * origin types, plus the employee id. AttendanceDate, mIndex, Month and RecordType carry
 * KeyAnnotation. Month, RecordType and EmployeeId are assigned together through GsonSetValue.
 */
package com.bramelor.tube.ta.model;

import com.google.gson.annotations.SerializedName;
import com.bramelor.tube.annotation.KeyAnnotation;
import com.bramelor.tube.model.BaseComparatorModel;

import java.io.Serializable;

public class TARecord extends BaseComparatorModel implements Serializable {

    /**
     * Marked with KeyAnnotation together with mIndex, Month and RecordType.
     */
    @KeyAnnotation
    public String AttendanceDate;
    public String InAttendanceHistoryId;

    public String InAttendanceOn;
    public String Language_InPunchesLocation;

    public String OutAttendanceHistoryId;
    public String OutAttendanceOn;
    public String Language_OutPunchesLocation;
    public String EmployeeId;

    public String InOriginType;
    public String OutOriginType;

    /**
     * Static and transient, so it is never serialized; it only supplies the JSON name for mIndex.
     */
    public final static transient String TAG_INDEX = "Index";
    /**
     * Read from the JSON key Index.
     */
    @SerializedName(value = TAG_INDEX)
    @KeyAnnotation
    public int mIndex;
    @KeyAnnotation
    public int Month;
    @KeyAnnotation
    public int RecordType;

    /**
     * Sets all three fields and returns this, so it can be chained directly onto a freshly parsed
     * instance.
     */
    public TARecord GsonSetValue(int month, int type, String employeeId) {
        Month = month;
        RecordType = type;
        EmployeeId = employeeId;
        return this;
    }

    public String getAttendanceDate() {
        return AttendanceDate;
    }

    public String getInAttendanceHistoryId() {
        return InAttendanceHistoryId;
    }

    public String getInAttendanceOn() {
        return InAttendanceOn;
    }

    public String getLanguage_InPunchesLocation() {
        return Language_InPunchesLocation;
    }

    public String getOutAttendanceHistoryId() {
        return OutAttendanceHistoryId;
    }

    public String getOutAttendanceOn() {
        return OutAttendanceOn;
    }

    public String getLanguage_OutPunchesLocation() {
        return Language_OutPunchesLocation;
    }

    public String getEmployeeId() {
        return EmployeeId;
    }

    /**
     * Returns the value bound to the Index key.
     */
    public int getIndex() {
        return mIndex;
    }

    public int getMonth() {
        return Month;
    }

    public String getInOriginType() {
        return InOriginType;
    }

    public String getOutOriginType() {
        return OutOriginType;
    }
}
