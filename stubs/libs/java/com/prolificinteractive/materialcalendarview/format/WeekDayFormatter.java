/* Stand-in for material-calendarview's WeekDayFormatter, written from the app's callers: the label of a week-day column (Calendar.SUNDAY..SATURDAY). */
package com.prolificinteractive.materialcalendarview.format;

public interface WeekDayFormatter {

    CharSequence format(int dayOfWeek);
}
