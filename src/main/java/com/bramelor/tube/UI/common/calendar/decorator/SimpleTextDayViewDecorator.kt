/*
 * Adds a circle of the given color and radius, plus the default text span, to each day the
 * predicate accepts.
 */
package com.bramelor.tube.ui.common.calendar.decorator

import com.prolificinteractive.materialcalendarview.CalendarDay

class SimpleTextDayViewDecorator(
    colorCode: String?,
    radius: Int,
    private val isNeedDecorate: (CalendarDay) -> Boolean
) :
    AbstractTextDayViewDecorator(colorCode, radius.toFloat()) {
    override fun shouldDecorate(day: CalendarDay): Boolean = isNeedDecorate(day)
}
