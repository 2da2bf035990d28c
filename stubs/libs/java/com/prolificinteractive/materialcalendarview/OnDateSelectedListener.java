/* Stand-in for material-calendarview's OnDateSelectedListener, written from the app's callers. */
package com.prolificinteractive.materialcalendarview;

public interface OnDateSelectedListener {

    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
