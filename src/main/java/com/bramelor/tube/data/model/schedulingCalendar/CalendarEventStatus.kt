/*
 * Int codes compared with CalendarEvent.eventStatus; isOverTime matches 3 only, not 4.
 */
package com.bramelor.tube.data.model.schedulingCalendar

enum class CalendarEventStatus(val status:Int) {
    UNKNOWN(0),
    SPECIAL_WORK(1), //1 特殊上班日
    SPECIAL_DAY_OFF(2),//2 假日
    OVERTIME(3), //加班
    OVERTIME_MANUAL(4) //手動請加班
}
