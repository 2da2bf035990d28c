/*
 * Abstract base for punch records that carries extend-work and check-in-timeout choices plus a
 * personal reason id and text. The two enum choices are stored as their string type codes and
 * turned back into enum values through each Companion.getByType on every read. Subclasses supply
 * the clocked time and the attendance type.
 */
package com.bramelor.tube.ta.model;

import com.bramelor.tube.data.model.punchCard.CheckInTimeoutType;
import com.bramelor.tube.data.model.punchCard.ExtendWorkType;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

@Deprecated
public abstract class TAPunchExtendWorkHour implements Serializable {

    /**
     * Kept as the raw code string so serialization stores text, not the enum object.
     */
    String ExtendWorkHourType;

    /**
     * Looks the code up on every call; what an unknown or null code yields depends on getByType.
     */
    public ExtendWorkType getExtendWorkHourType() {
        return ExtendWorkType.Companion.getByType(ExtendWorkHourType);
    }

    public void setExtendWorkHourType(ExtendWorkType workType) {
        // Passing null clears the stored code.
        ExtendWorkHourType = workType == null ? null : workType.getType();
    }

    /**
     * Raw code behind getCheckInTimeoutType, stored in the same way as ExtendWorkHourType.
     */
    String CheckInTimeoutTypeValue;

    public CheckInTimeoutType getCheckInTimeoutType() {
        return CheckInTimeoutType.Companion.getByType(CheckInTimeoutTypeValue);
    }

    public void setCheckInTimeoutType(CheckInTimeoutType type) {
        CheckInTimeoutTypeValue = type == null ? null: type.getType();
    }

    UUID CheckInPersonalReasonTypeId;

    public UUID getCheckInPersonalReasonTypeId() {
        return CheckInPersonalReasonTypeId;
    }

    public void setCheckInPersonalReasonTypeId(UUID id) {
        CheckInPersonalReasonTypeId = id;
    }

    String CheckInPersonalReason;

    public String getCheckInPersonalReason() {
        return CheckInPersonalReason;
    }

    public void setCheckInPersonalReason(String reason) {
        CheckInPersonalReason = reason;
    }

    /**
     * Each subclass decides where this time comes from.
     */
    public abstract Date getClockedTime();

    public abstract int getAttendanceType();

    @Override
    public String toString() {
        return "TAPunchExtendWorkHour{" +
                "ExtendWorkHourType='" + ExtendWorkHourType + '\'' +
                ", CheckInTimeoutType='" + CheckInTimeoutTypeValue + '\'' +
                ", CheckInPersonalReasonTypeId=" + CheckInPersonalReasonTypeId +
                ", CheckInPersonalReason='" + CheckInPersonalReason + '\'' +
                '}';
    }
}
