/*
 * Part of the stand-in for material-calendarview, written from the app's callers: one month page,
 * a row of week-day labels over six weeks of day tiles (the neighbouring months' days dimmed).
 */
package com.prolificinteractive.materialcalendarview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@SuppressLint("ViewConstructor")
class MonthView extends LinearLayout {

    static final int WEEKS = 6;

    private final MaterialCalendarView calendarView;
    private final CalendarDay month;
    private final List<TextView> weekDayViews = new ArrayList<>();
    private final List<DayView> dayViews = new ArrayList<>();

    MonthView(Context context, MaterialCalendarView calendarView, CalendarDay month) {
        super(context);
        this.calendarView = calendarView;
        this.month = month;
        setOrientation(VERTICAL);

        Calendar calendar = month.getCalendar();
        int firstDayOfWeek = calendar.getFirstDayOfWeek();
        LinearLayout header = row(context);
        for (int i = 0; i < 7; i++) {
            TextView weekDay = new TextView(context);
            weekDay.setGravity(Gravity.CENTER);
            weekDay.setTag(((firstDayOfWeek - 1 + i) % 7) + 1);
            header.addView(weekDay, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            weekDayViews.add(weekDay);
        }
        // Back to the first day of the week that holds day 1.
        int offset = (calendar.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -offset);
        for (int week = 0; week < WEEKS; week++) {
            LinearLayout row = row(context);
            for (int i = 0; i < 7; i++) {
                DayView dayView = new DayView(context, calendarView, CalendarDay.from(calendar),
                        calendar.get(Calendar.MONTH) == month.getMonth());
                row.addView(dayView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
                dayViews.add(dayView);
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        refresh();
    }

    private LinearLayout row(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        return row;
    }

    CalendarDay getMonth() {
        return month;
    }

    List<DayView> getDayViews() {
        return dayViews;
    }

    void refresh() {
        for (TextView weekDay : weekDayViews) {
            weekDay.setText(calendarView.getWeekDayFormatter().format((Integer) weekDay.getTag()));
        }
        for (DayView dayView : dayViews) {
            dayView.refresh();
        }
    }
}
