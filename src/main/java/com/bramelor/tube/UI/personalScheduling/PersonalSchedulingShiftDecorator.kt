/*
 * Decides, for each calendar day, whether to paint a shift background, querying the fragment's
 * view model for that day's entry and the current schedule. A day qualifies only if it has an
 * entry, notEmpSchedulingDateRange on its UTC date is false, it is not leave, the entry is neither
 * isAllTimeSupport nor isLeaveIgnoreEmptyShift, and its shift is selected.
 */
package com.bramelor.tube.ui.personalScheduling

import com.bramelor.tube.ta.model.TAEmployeeScheduling
import com.bramelor.tube.ui.common.calendar.decorator.ShiftDayViewDecorator
import com.prolificinteractive.materialcalendarview.CalendarDay

class PersonalSchedulingShiftDecorator(
    private val fragment: PersonalSchedulingEditFragment,
    backgroundRadius: Float
) : ShiftDayViewDecorator(backgroundRadius) {
    override fun shouldDecorate(day: CalendarDay): Boolean {
        val calendar = fragment.viewModel.getSelectedTaCalendar(day)
        if (calendar != null) {
            if (!fragment.viewModel.currentSchedule.value!!
                    .notEmpSchedulingDateRange(day.utcDate)
            ) {
                // Leave days are never decorated with a shift
                if (calendar.calendarEvent?.isLeave(calendar) == true) {
                    return false
                }
                if (!calendar.isAllTimeSupport
                    && !calendar.isLeaveIgnoreEmptyShift && fragment.viewModel.isSelectedShift(calendar.shiftSchedule)
                ) {
                    val shiftSchedule: TAEmployeeScheduling = calendar.shiftSchedule
                    this.setBackgroundSpan(createBackgroundSpanFromMap(shiftSchedule))
                    if (calendar.calendarEvent != null) {
                        // When an event is present, only special work days keep the span that was
                        // just set.
                        return calendar.isSpecialWork
                    }
                    return true
                }
            }
        }
        return false
    }
}
