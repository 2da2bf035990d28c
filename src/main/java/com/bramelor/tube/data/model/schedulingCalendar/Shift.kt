/*
 * Describes one shift schedule read by Gson and answers calendar questions about it through the
 * ShiftScheduleOption and ShiftScheduleUpdateOption interfaces. Its id decides whether it counts
 * as leave, which also changes its colour. Its effective date range and its comma-separated
 * workingDays list decide which days it applies to.
 */
package com.bramelor.tube.data.model.schedulingCalendar

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.bramelor.baselibrary.utils.UUIDHelper
import com.prolificinteractive.materialcalendarview.CalendarDay
import java.util.Calendar
import java.util.Date
import java.util.UUID

data class Shift(
    @SerializedName("ShiftScheduleId")
    override val shiftScheduleId: UUID,
    @SerializedName("ShiftScheduleName")
    override val shiftScheduleName: String,
    @SerializedName("ColorCode")
    override val originalColorCode: String,
    @SerializedName("Remark")
    override val remark: String,
    @SerializedName("ShiftIds")
    override val shiftIds: List<UUID>?,
    @SerializedName("ShiftScheduleCode")
    val shiftScheduleCode: String,
    @SerializedName("ShiftScheduleRemark")
    val shiftScheduleRemark: String?,
    @SerializedName("DayStartTime")
    val dayStartTime: Date,
    @SerializedName("EffictiveStartDate")
    val effectiveStartDate: Date,
    @SerializedName("EffictiveEndDate")
    val effectiveEndDate: Date,
    @SerializedName("WorkingDays")
    val workingDays: String,
    @SerializedName("Remnant")
    val remnant: List<Remnant>?,
    @SerializedName("Cycles")
    val cycles: List<Cycle>
) : ShiftScheduleOption, ShiftScheduleUpdateOption {

    /**
     * A schedule with the Empty id always reports DAY_OFF_COLOR_CODE, and every other id keeps the
     * ColorCode value from the server.
     */
    override val colorCode: String get() = if (isLeave()) DAY_OFF_COLOR_CODE else originalColorCode

    override fun isLeave(): Boolean =
        UUIDHelper.Empty == shiftScheduleId

    /**
     * This check is broader than isLeave, since it also counts the HOLIDAYS, REST_DAY and
     * NATIONAL_HOLIDAY ids, and those schedules still keep their original colour.
     */
    override fun isLeaveUI(): Boolean =
        UUIDHelper.Empty == shiftScheduleId
                || UUIDHelper.HOLIDAYS == shiftScheduleId
                || UUIDHelper.REST_DAY == shiftScheduleId
                || UUIDHelper.NATIONAL_HOLIDAY == shiftScheduleId

    /**
     * A day before the effective start or after the effective end never matches. An empty
     * workingDays matches every day in that range, and otherwise the weekday number must be in the
     * list.
     */
    override fun isEffectiveShiftScheduleDay(currentDay: CalendarDay): Boolean {
        val start = CalendarDay.from(effectiveStartDate)
        val end = CalendarDay.from(effectiveEndDate)
        return when {
            currentDay.isBefore(start) -> false
            currentDay.isAfter(end) -> false
            TextUtils.isEmpty(this.workingDays) -> true
            else -> {
                val days = this.workingDays.split(",")
                val calendar = Calendar.getInstance()
                calendar.time = currentDay.date
                // For example, a Sunday has DAY_OF_WEEK 1, which becomes 7, so a workingDays of
                // "1,2,3,4,5" rejects it.
                days.contains(changeWeekValue(calendar[Calendar.DAY_OF_WEEK]).toString())
            }
        }
    }

    // Calendar's Sunday (1) becomes 7, the other days shift down by one
    private fun changeWeekValue(calendarValue: Int) = (calendarValue - 1).let { if (it == 0) 7 else it }

    /**
     * If shiftIds is null, this answers false instead of throwing.
     */
    fun checkShift(shiftId: UUID): Boolean = shiftIds?.contains(shiftId) ?: false

    val quota: Int get() = 0

    fun isValid(date: Date) = true

}
