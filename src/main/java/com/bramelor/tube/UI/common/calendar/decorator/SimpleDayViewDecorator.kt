/*
 * Adds a fixed background span, with no text styling, to each day the supplied predicate accepts.
 * A null span means nothing is added.
 */
package com.bramelor.tube.ui.common.calendar.decorator

import android.text.style.LineBackgroundSpan

import com.prolificinteractive.materialcalendarview.CalendarDay

class SimpleDayViewDecorator(
    backgroundSpan: LineBackgroundSpan?,
    private val isNeedDecorate: (CalendarDay) -> Boolean
) :
    AbstractDayViewDecorator(backgroundSpan) {
    override fun shouldDecorate(day: CalendarDay): Boolean = isNeedDecorate(day)
}
