/* Stand-in for material-calendarview's DateFormatDayFormatter, written from the app's callers: a day label from a DateFormat. */
package com.prolificinteractive.materialcalendarview.format;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.text.DateFormat;

public class DateFormatDayFormatter implements DayFormatter {

    private final DateFormat dateFormat;

    public DateFormatDayFormatter(DateFormat dateFormat) {
        this.dateFormat = dateFormat;
    }

    @Override
    public String format(CalendarDay day) {
        return dateFormat.format(day.getDate());
    }
}
