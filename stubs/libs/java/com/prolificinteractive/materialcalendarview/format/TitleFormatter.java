/* Stand-in for material-calendarview's TitleFormatter, written from the app's callers: the title over the month shown. */
package com.prolificinteractive.materialcalendarview.format;

import com.prolificinteractive.materialcalendarview.CalendarDay;

public interface TitleFormatter {

    CharSequence format(CalendarDay month);
}
