/*
 * Stand-in for material-calendarview's CalendarPagerAdapter, written from the app's callers: one
 * page per month from the first to the last month of the calendar's range.
 */
package com.prolificinteractive.materialcalendarview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CalendarPagerAdapter extends PagerAdapter {

    private final MaterialCalendarView calendarView;
    private final CalendarDay firstMonth;
    private final int count;
    final List<MonthView> monthViews = new ArrayList<>();

    CalendarPagerAdapter(MaterialCalendarView calendarView, CalendarDay firstMonth, CalendarDay lastMonth) {
        this.calendarView = calendarView;
        this.firstMonth = firstMonth;
        this.count = monthIndex(lastMonth) - monthIndex(firstMonth) + 1;
    }

    private static int monthIndex(CalendarDay day) {
        return day.getYear() * 12 + day.getMonth();
    }

    /** The first day of the month on that page. */
    CalendarDay getItem(int position) {
        int index = monthIndex(firstMonth) + position;
        return CalendarDay.from(index / 12, index % 12, 1);
    }

    /** The page of the day's month, kept inside the range. */
    int getIndexForDay(CalendarDay day) {
        return Math.max(0, Math.min(count - 1, monthIndex(day) - monthIndex(firstMonth)));
    }

    @Override
    public int getCount() {
        return count;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        MonthView monthView = new MonthView(container.getContext(), calendarView, getItem(position));
        monthViews.add(monthView);
        container.addView(monthView);
        return monthView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        monthViews.remove(object);
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    void refresh() {
        for (MonthView monthView : monthViews) {
            monthView.refresh();
        }
    }
}
