/*
 * Summarises one leave type's balance: its code and name, the time available, the time used, and
 * per-entry unused details. The remaining time and a remaining percentage are derived from
 * available and used rather than stored.
 */
package com.bramelor.tube.ta.model;

import com.google.gson.annotations.SerializedName;
import com.bramelor.tube.ta.utils.TATime;

import java.util.ArrayList;
import java.util.List;

public class TALeaveTypeUnused {

    private String LeaveCode;
    private String LeaveName;
    /**
     * Defaults to TATime.Empty, so a response without this field still gives a non-null value.
     */
    private TATime AvailableTime = TATime.Empty;
    /**
     * Read from and written to the JSON key UsedMinutes, not the field's own name.
     */
    @SerializedName("UsedMinutes")
    private TATime UsedTime = TATime.Empty;
    private List<TALeaveTypeUnusedDetail> Detail;

    public String getLeaveCode() {
        return LeaveCode;
    }

    public String getTitle() {
        return LeaveName;
    }

    public void setTitle(String title) {
        LeaveName = title;
    }

    public TATime getAvailable() {
        return AvailableTime;
    }

    public TATime getUsed() {
        return UsedTime;
    }
    
    /*
    * Available time minus used time.
    * */
    public TATime getRemaining() {
        return getAvailable().subtract(getUsed());
    }

    /**
     * Creates and stores an empty list on first call when none was set, so callers always get a
     * non-null list that they can add to.
     */
    public List<TALeaveTypeUnusedDetail> getDetail() {
        if (Detail == null) {
            Detail = new ArrayList<>();
        }
        return Detail;
    }

    /**
     * Remaining divided by available, times 100, rounded: available 8 and used 2 give 6/8 = 0.75,
     * so 75. With available at zero the float division yields NaN (rounded to 0) or Infinity
     * (rounded to Integer.MAX_VALUE).
     */
    public int getRemainingProgess() {
        return Math.round(getRemaining().floatValue()/getAvailable().floatValue() * 100);
    }

    @Override
    public String toString() {
        return "TALeaveTypeUnused{" +
                "LeaveCode='" + LeaveCode + '\'' +
                ", LeaveName='" + LeaveName + '\'' +
                ", AvailableTime=" + AvailableTime +
                ", UsedTime=" + UsedTime +
                ", Detail=" + Detail +
                '}';
    }
}
