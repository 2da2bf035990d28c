/*
 * Stand-in for material-calendarview's DayViewDecorator, written from the app's callers.
 * The calendar calls decorate(facade) once for each decorator when the decorators are set or
 * invalidated, then shouldDecorate(day) for each day shown; a day gets the spans of every facade
 * whose decorator says yes.
 */
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {

    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
