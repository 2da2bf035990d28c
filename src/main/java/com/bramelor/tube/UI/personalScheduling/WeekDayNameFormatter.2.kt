/*
 * Formats a day-of-week number as its short US English name by setting it on one shared Calendar,
 * so each call mutates that instance's state.
 */
package com.bramelor.tube.ui.personalScheduling

import com.prolificinteractive.materialcalendarview.format.WeekDayFormatter
import java.util.Calendar
import java.util.Locale

class WeekDayNameFormatter : WeekDayFormatter {
    val CALENDAR: Calendar = Calendar.getInstance()
    override fun format(dayOfWeek: Int): CharSequence {
        CALENDAR.set(Calendar.DAY_OF_WEEK, dayOfWeek)
        return CALENDAR.getDisplayName(
            Calendar.DAY_OF_WEEK,
            Calendar.SHORT, Locale.US)
    }
}
