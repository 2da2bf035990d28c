/*
 * Turns a Calendar day-of-week number into the short weekday label shown in the calendar header.
 */
package com.bramelor.tube.ui.personalScheduling

import com.prolificinteractive.materialcalendarview.format.WeekDayFormatter
import java.util.Calendar
import java.util.Locale

class WeekDayNameFormatter : WeekDayFormatter {

    /**
     * One Calendar instance is reused and mutated by every format call.
     */
    val CALENDAR = Calendar.getInstance()

    // Short English weekday name for the calendar header
    override fun format(dayOfWeek: Int): CharSequence? {
        CALENDAR.set(Calendar.DAY_OF_WEEK, dayOfWeek)
        return CALENDAR.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.US)
    }
}
