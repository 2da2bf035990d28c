/*
 * Holds an employee's attendance switches and day-start time, read from JSON. It derives which
 * punch features are on and which date a punch counts toward. Each feature check pairs one flag
 * with isCheckIn, so with check-in off all four checks return false. By default every flag is
 * false, both rule numbers are zero and dayStartTime is the moment of construction.
 */
package com.bramelor.tube.data.model

import com.google.gson.annotations.SerializedName
import java.util.Calendar
import java.util.Date

data class TAEmployeeAttendanceSettings(
    @SerializedName("IsCheckIn")
    val isCheckIn: Boolean = false,
    @SerializedName("IsPositioning")
    val isPositioning: Boolean = false,
    @SerializedName("IsQRCode")
    val isQRCode: Boolean = false,
    @SerializedName("IsWebPunch")
    val isWebPunch: Boolean = false,
    @SerializedName("IsMissedClockingApplication")
    val isMissedClockingApplication: Boolean = false,
    @SerializedName("IsMisClockingDeletion")
    val isMisClockingDeletion: Boolean = false,
    @SerializedName("IsLeaveRule")
    val isLeaveRule: Boolean = false,
    @SerializedName("IsOvertimeRule")
    val isOvertimeRule: Boolean = false,
    @SerializedName("IsShiftRules")
    val isShiftRules: Boolean = false,
    @SerializedName("CheckInAttendanceDateRule")
    val checkInAttendanceDateRule: Int = 0,
    @SerializedName("CheckInAttendanceDateRuleHour")
    val checkInAttendanceDateRuleHour: Int = 0,
    @SerializedName("DayStartTime")
    var dayStartTime: Date = Date(),
    @SerializedName("IsBillingRecordQueryable")
    val isBillingRecordQueryable: Boolean = false,
    @SerializedName("IsManagerDeleteCheckInRecord")
    val isManagerDeleteCheckInRecord: Boolean = false,
    @SerializedName("IsTripRule")
    val isTripRule: Boolean = false,
    @SerializedName("IsCheckInRedirectToForm")
    val isCheckInRedirectToForm: Boolean = false,
    @SerializedName("IsExtendWork")
    val isExtendWork: Boolean = false,
) {
    /**
     * The infix and evaluates both flags and is true only when both are true.
     */
    fun isEnablePunchByPositioning() = isCheckIn and isPositioning

    fun isEnablePunchByQRCode() = isCheckIn and isQRCode

    fun isEnableApplyMisClocking() = isCheckIn and isMissedClockingApplication

    fun isEnableDeleteMisClocking() = isCheckIn and isMisClockingDeletion

    // Today's date at the day start time; if that moment has not come yet, the previous day.
    fun getAttendanceDate(): Date = Calendar.getInstance().run {
        // Reads today's fields before time is overwritten below, since after that get would return
        // dayStartTime's own date.
        val currentYear = get(Calendar.YEAR)
        val currentMonth = get(Calendar.MONTH)
        val currentDate = get(Calendar.DATE)
        // Only the time of day from dayStartTime is kept, because its date is replaced by today's.
        time = dayStartTime
        set(Calendar.YEAR, currentYear)
        set(Calendar.MONTH, currentMonth)
        set(Calendar.DATE, currentDate)
        // Example: with a 06:00 day start and the time now 03:00 on the 10th, the 10th at 06:00 is
        // after now, so the result is the 9th at 06:00. At 07:00 the result stays the 10th.
        if(time.after(Calendar.getInstance().time)) add(Calendar.DATE, -1)
        time
    }
}
