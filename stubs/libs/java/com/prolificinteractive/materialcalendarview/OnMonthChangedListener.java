/* Stand-in for material-calendarview's OnMonthChangedListener, written from the app's callers: date is the first day of the month now shown. */
package com.prolificinteractive.materialcalendarview;

public interface OnMonthChangedListener {

    void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
}
