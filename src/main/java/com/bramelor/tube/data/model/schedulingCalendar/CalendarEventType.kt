/*
 * String ids compared with CalendarEvent.itemOptionId; NATIONAL_HOLIDAY counts as leave only
 * without a shift schedule.
 */
package com.bramelor.tube.data.model.schedulingCalendar

enum class CalendarEventType(val type: String) {
    SPECIAL_DAY_OFF("00001"),
    SPECIAL_WORK("00002"),
    OVERTIME("00003"),
    REST("00004"),//休息日
    HOLIDAY("00005"),//例假日
    NATIONAL_HOLIDAY("00006") //國定假日 國定假日要判斷有沒有班表才是假日
}
