/* Stand-in for material-calendarview's CalendarMode, written from the app's callers: this calendar pages by month. */
package com.prolificinteractive.materialcalendarview;

public enum CalendarMode {
    MONTHS,
    WEEKS
}
