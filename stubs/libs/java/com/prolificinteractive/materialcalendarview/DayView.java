/*
 * Part of the stand-in for material-calendarview, written from the app's callers: one day tile. It
 * is checked while its day is selected and disabled outside the calendar's range; its label carries
 * the spans of the decorators that decorate its day (TextView passes the checked/enabled state to
 * the spans through the paint's drawableState).
 */
package com.prolificinteractive.materialcalendarview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Gravity;
import android.widget.CheckedTextView;

import java.util.List;

@SuppressLint({"ViewConstructor", "AppCompatCustomView"})
class DayView extends CheckedTextView {

    private final MaterialCalendarView calendarView;
    private final CalendarDay day;
    private final boolean inMonth;

    DayView(Context context, MaterialCalendarView calendarView, CalendarDay day, boolean inMonth) {
        super(context);
        this.calendarView = calendarView;
        this.day = day;
        this.inMonth = inMonth;
        setGravity(Gravity.CENTER);
        setIncludeFontPadding(false);
        setOnClickListener(v -> calendarView.onDateClicked(this.day, !isChecked()));
    }

    CalendarDay getDay() {
        return day;
    }

    void refresh() {
        setChecked(day.equals(calendarView.getSelectedDate()));
        setEnabled(day.isInRange(calendarView.getMinimumDate(), calendarView.getMaximumDate()));
        SpannableString label = new SpannableString(calendarView.getDayFormatter().format(day));
        boolean marked = inMonth;
        for (MaterialCalendarView.DecoratorResult result : calendarView.getDecoratorResults()) {
            if (result.decorator.shouldDecorate(day)) {
                marked |= result.facade.isAllPeople();
                List<Object> spans = result.facade.getSpans();
                for (Object span : spans) {
                    label.setSpan(span, 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        setText(marked ? label : label.toString());
        setAlpha(inMonth ? 1f : 0.4f);
    }
}
