/*
 * Maps one shift schedule entry, with its month-limited leave periods, from a Gson payload. The
 * leave checks compare shiftScheduleId with UUIDHelper constants. The remnant list drives three
 * things: the effective-day check, the quota total and date validity.
 */
package com.bramelor.tube.data.model.schedulingCalendar

import com.google.gson.annotations.SerializedName
import com.bramelor.baselibrary.utils.UUIDHelper
import com.prolificinteractive.materialcalendarview.CalendarDay
import java.util.Date
import java.util.UUID

data class MonthLeave(
        @SerializedName("ShiftScheduleId")
        override val shiftScheduleId: UUID,
        @SerializedName("ShiftScheduleName")
        override val shiftScheduleName: String,
        @SerializedName("ColorCode")
        override val originalColorCode: String,
        @SerializedName("Remark")
        override val remark: String,
        @SerializedName("ShiftIds")
        override val shiftIds: MutableList<UUID>?,

        @SerializedName("ShiftScheduleCode")
        val shiftScheduleCode: String,
        @SerializedName("ShiftScheduleRemark")
        val shiftScheduleRemark: String?,
        @SerializedName("DayStartTime")
        val dayStartTime: Date,
        @SerializedName("EffictiveStartDate")
        @Deprecated("Use Remnant.StartDate instead", ReplaceWith("this.Remnant.StartDate"))
        val effectiveStartDate: Date,
        @SerializedName("EffictiveEndDate")
        @Deprecated("Use Remnant.EndDate instead", ReplaceWith("this.Remnant.EndDate"))
        val effectiveEndDate: Date,
        @SerializedName("WorkingDays")
        val workingDays: String,

        //Remnant要用 Remnant.StartDate | EndDate
        @SerializedName("Remnant")
        val remnant: MutableList<Remnant>?,

        @SerializedName("Cycles")
        val cycles: MutableList<Cycle>

) : ShiftScheduleOption, ShiftScheduleUpdateOption {

    /**
     * When isLeave() is true, the server colour is ignored and DAY_OFF_COLOR_CODE from
     * SchedulingCalendar.kt is used instead.
     */
    override val colorCode: String
        get() = if (isLeave()) DAY_OFF_COLOR_CODE else originalColorCode

    override fun isLeave(): Boolean = UUIDHelper.Empty == shiftScheduleId

    /**
     * This is broader than isLeave(): holiday, rest-day and national-holiday IDs also count as
     * leave for display, but they keep their own colour.
     */
    override fun isLeaveUI(): Boolean {
        return UUIDHelper.Empty == shiftScheduleId
                || UUIDHelper.HOLIDAYS == shiftScheduleId
                || UUIDHelper.REST_DAY == shiftScheduleId
                || UUIDHelper.NATIONAL_HOLIDAY == shiftScheduleId
    }

    /**
     * Only the first Remnant is checked, and isAfter/isBefore are strict, so the start and end
     * days themselves give false. For a range of the 1st to the 31st, only the 2nd through the
     * 30th give true.
     */
    override fun isEffectiveShiftScheduleDay(currentDay: CalendarDay): Boolean {

        remnant?.run {
            if (this.isNotEmpty()) {
                val startDay = CalendarDay.from(this[0].startDate)
                val endDay = CalendarDay.from(this[0].endDate)
                val isAfterStartTime = currentDay.isAfter(startDay)
                val isBeforeEndTime = currentDay.isBefore(endDay)
                if (isAfterStartTime && isBeforeEndTime) return true
            }
        }
        // This is reached when remnant is null or empty, or when the day falls outside the first
        // period.
        return false
    }

    /**
     * The Float quotas are summed and then truncated: quotas 1.5 and 2.0 give 3.5, which becomes
     * 3. A null list gives 0.
     */
    fun getQuota(): Int {
        return remnant?.let { list ->
            list.map { it.quota }.fold(0f) { acc, f -> acc + f }.toInt()
        } ?: 0
    }

    /**
     * A null remnant list counts as valid. An empty list gives false, because firstOrNull returns
     * null and the comparison yields false rather than null, so the elvis default is never
     * reached.
     */
    fun isValid(date: Date): Boolean {
        return remnant?.let {
            it.firstOrNull {
                it.isValid(date)
            } != null
        } ?: true
    }

    /**
     * A null shiftIds list gives false.
     */
    fun checkShift(shiftId: UUID): Boolean = shiftIds?.contains(shiftId) ?: false

}
