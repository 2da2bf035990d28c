/* Stand-in for material-calendarview's DayFormatter, written from the app's callers: the label of one day tile. */
package com.prolificinteractive.materialcalendarview.format;

import com.prolificinteractive.materialcalendarview.CalendarDay;

public interface DayFormatter {

    String format(CalendarDay day);
}
