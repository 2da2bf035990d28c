/*
 * Marks days the predicate reports as disabled with a DisableSpan of the given radius and gray
 * text.
 */
package com.bramelor.tube.ui.common.calendar.decorator

import com.bramelor.tube.ta.fragment.TASchedulingFragment.DisableSpan
import com.prolificinteractive.materialcalendarview.CalendarDay

class DisableDayViewDecorator(radius: Int, private val isDisableDay: (CalendarDay) -> Boolean) :
    AbstractTextDayViewDecorator(DisableSpan(radius.toFloat())) {
    override fun shouldDecorate(day: CalendarDay): Boolean =
        if (isDisableDay(day)) {
            // This is set during the check, so decorate adds the gray span instead of the default
            // one.
            setTextAppearanceSpan(disableTextSpan)
            true
        } else {
            false
        }
}
