/*
 * Describes one unused portion of a leave type's balance: the unused time, whether it can be
 * extended, how many extensions were applied, and the extension deadline and expiry date as
 * strings. Fields are read-only here and Serializable.
 */
package com.bramelor.tube.ta.model;

import com.google.gson.annotations.SerializedName;
import com.bramelor.tube.ta.utils.TATime;

import java.io.Serializable;

public class TALeaveTypeUnusedDetail implements Serializable {

    /**
     * Bound to the JSON key UnusedMinutes; defaults to TATime.Empty when absent.
     */
    @SerializedName("UnusedMinutes")
    private TATime UnusedTime = TATime.Empty;
    private String IndividualLeaveTypeId;
    private boolean IsLeaveExtendable;
    private int ExtensionAppliedNumber;
    private String ExtensionDeadline;
    private String ExpiryDate;
    /**
     * Stays false unless the incoming data sets it.
     */
    private boolean IsWaitingApply = false;

    public String getIndividualLeaveTypeId() {
        return IndividualLeaveTypeId;
    }

    public boolean isLeaveExtendable() {
        return IsLeaveExtendable;
    }

    public int getExtensionAppliedNumber() {
        return ExtensionAppliedNumber;
    }

    public String getExtensionDeadline() {
        return ExtensionDeadline;
    }

    public boolean isWaitingApply() {
        return IsWaitingApply;
    }

    public String getExpiryDate() {
        return ExpiryDate;
    }

    public TATime getUnusedTime() {
        return UnusedTime;
    }
}
