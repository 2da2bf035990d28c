/*
 * Stand-in for material-calendarview's CalendarPager, written from the app's callers: the ViewPager
 * of month pages inside MaterialCalendarView. Swiping can be turned off; it takes the height of a
 * month grid.
 */
package com.prolificinteractive.materialcalendarview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CalendarPager extends ViewPager {

    private boolean pagingEnabled = true;
    private final MaterialCalendarView calendarView;

    CalendarPager(Context context, MaterialCalendarView calendarView) {
        super(context);
        this.calendarView = calendarView;
    }

    void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    boolean isPagingEnabled() {
        return pagingEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(calendarView.getMonthHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
