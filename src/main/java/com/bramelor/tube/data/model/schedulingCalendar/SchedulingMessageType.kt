package com.bramelor.tube.data.model.schedulingCalendar

/**
 * SchedulingMessageType
 */
enum class SchedulingMessageType(val type: Int) {
    //排班
    SCHEDULE(0),
    //請假
    LEAVE(1),
    //插休
    INSERT_LEAVE(2),
    //加班
    OVERTIME(4),
    //出差
    TRIP(5)
}
