/*
 * Gson-mapped calendar event whose option id and status decide whether a day counts as leave or
 * overtime.
 */
package com.bramelor.tube.data.model.schedulingCalendar

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class CalendarEvent (
    @SerializedName("CalendarEventId")
    val calendarEventId: UUID,
    @SerializedName("EventMemo")
    val eventMemo: String,
    @SerializedName("ItemOptionId")
    var itemOptionId: String,
    @SerializedName("EventStatus")
    val eventStatus: Int// 見 CalendarEventStatus
) {
    /**
     * && binds tighter than ||, so the null shift-schedule check applies only to NATIONAL_HOLIDAY;
     * REST matches whatever the schedule.
     */
    fun isOptionLeave(calendar: TACalendar): Boolean {
        return itemOptionId == CalendarEventType.SPECIAL_DAY_OFF.type
                || itemOptionId == CalendarEventType.REST.type
                || itemOptionId == CalendarEventType.HOLIDAY.type
                || itemOptionId == CalendarEventType.NATIONAL_HOLIDAY.type && calendar.shiftSchedule == null
    }

    /**
     * Leave if the calendar marks special leave, even when the option id is no leave type.
     */
    fun isLeave(calendar: TACalendar): Boolean {
        return (calendar.isSpecialLeave || isOptionLeave(calendar))
    }

    fun isOverTime(): Boolean {
        return this.eventStatus == CalendarEventStatus.OVERTIME.status
    }

}
