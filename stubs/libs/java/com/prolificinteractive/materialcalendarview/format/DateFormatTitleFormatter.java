/* Stand-in for material-calendarview's DateFormatTitleFormatter, written from the app's callers: a month title from a DateFormat. */
package com.prolificinteractive.materialcalendarview.format;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.text.DateFormat;

public class DateFormatTitleFormatter implements TitleFormatter {

    private final DateFormat dateFormat;

    public DateFormatTitleFormatter(DateFormat dateFormat) {
        this.dateFormat = dateFormat;
    }

    @Override
    public CharSequence format(CalendarDay month) {
        return dateFormat.format(month.getDate());
    }
}
