/*
 * Month calendar that can, when a boolean styleable attribute is set, let a tap on a day from a
 * neighbouring month page to that month and then select the day. When the attribute is off, taps
 * outside the shown month are ignored. Paging is done by moving the inherited pager one page at a
 * time, and all touch events go straight to that pager.
 */
package com.bramelor.tube.ta.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.bramelor.apollologger.tracker.ExceptionTracker;
import com.bramelor.baselibrary.utils.Logger;
import com.bramelor.tube.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class CustomMaterialCalendarView extends MaterialCalendarView {

    private boolean allowClickDaysOutsideCurrentMonth;

    public CustomMaterialCalendarView(Context context) {
        super(context);
    }

    public CustomMaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.CustomMaterialCalendarView, 0, 0);
        try {
            // Reads the first attribute of the styleable array and defaults to false. The finally
            // block recycles the TypedArray even if reading fails.
            allowClickDaysOutsideCurrentMonth = typedArray.getBoolean(0, false);
        } catch (Exception ex) {
            ExceptionTracker.logHandledException(ex);
            Logger.error(ex);
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    protected void onDateClicked(CalendarDay date, boolean nowSelected) {

        CalendarDay currentDate = getCurrentDate();
        boolean isClickedDateInCurrentMonth = currentDate.getMonth() == date.getMonth();

        // Pages only in month mode. A tapped date before the shown month moves back one page, and
        // a later one moves forward one page.
        if (calendarMode == CalendarMode.MONTHS && this.allowClickDaysOutsideCurrentMonth && !isClickedDateInCurrentMonth) {
            if (currentDate.isAfter(date)) {
                goToPrevious();
            } else if (currentDate.isBefore(date)) {
                goToNext();
            }
        }

        // With the flag off, a tap outside the shown month never reaches the base class, so it
        // selects nothing.
        if (this.allowClickDaysOutsideCurrentMonth || isClickedDateInCurrentMonth)
            super.onDateClicked(date, nowSelected);
    }

    public void goToPrevious() {
        if (canGoBack()) {
            // The move is animated, and canGoBack keeps the index from going below zero.
            pager.setCurrentItem(pager.getCurrentItem() - 1, true);
        }
    }

    public void goToNext() {
        if (canGoForward()) {
            pager.setCurrentItem(pager.getCurrentItem() + 1, true);
        }
    }

    public boolean canGoBack() {
        return pager.getCurrentItem() > 0;
    }

    public boolean canGoForward() {
        return pager.getCurrentItem() < adapter.getCount() - 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Sends each touch directly to the pager, skipping the handling of the base view.
        return pager.dispatchTouchEvent(event);
    }
}
