/*
 * Decides which days get a shift-colored background. It looks up the day's TA calendar in the
 * fragment's view model and rejects days with a leave event, all-time support, leave ignoring
 * empty shift, no shift schedule or an unselected shift. For any other day it sets the span from
 * the shift schedule before answering.
 */
package com.bramelor.tube.ui.personalScheduling

import com.bramelor.tube.ui.common.calendar.decorator.ShiftDayViewDecorator
import com.prolificinteractive.materialcalendarview.CalendarDay

class PersonalShiftDayViewDecorator(
    private val fragment: PersonalSchedulingFragment,
    scale: Float
) :
    ShiftDayViewDecorator(scale) {
    override fun shouldDecorate(day: CalendarDay): Boolean {
        val taCalendar = fragment.viewModel.getTACalendarFromCurrentSchedule(day)
        if (taCalendar == null) {
            return false
        } else if ((taCalendar.calendarEvent != null &&
                taCalendar.calendarEvent.isLeave(taCalendar)) ||
            taCalendar.isAllTimeSupport ||
            taCalendar.isLeaveIgnoreEmptyShift ||
            taCalendar.shiftSchedule == null ||
            !fragment.viewModel.isSelectedShift(taCalendar.shiftSchedule)
        ) {
            return false
        }
        setBackgroundSpan(createBackgroundSpanFromMap(taCalendar.shiftSchedule))
        // The span is already set even when this then returns false, for a day with an event that
        // is not special work.
        if (taCalendar.calendarEvent != null) {
            return taCalendar.isSpecialWork
        } else {
            return true
        }
    }
}
