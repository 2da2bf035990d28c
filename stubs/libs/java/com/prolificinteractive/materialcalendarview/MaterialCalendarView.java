/*
 * Stand-in for material-calendarview's MaterialCalendarView. The served 1.4.3 lacks members the app
 * calls (setDecorators, getCurrentMonth, setDirectionViewVisibility, ...) and needs support-v4,
 * which is not served; this is a small working replacement written from the app's callers: a title
 * bar with previous/next arrows over a pager of month grids, single-day selection, a minimum and
 * maximum date, decorators applied through DayViewFacade, and title, week-day and day formatters.
 */
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.prolificinteractive.materialcalendarview.format.DateFormatDayFormatter;
import com.prolificinteractive.materialcalendarview.format.DateFormatTitleFormatter;
import com.prolificinteractive.materialcalendarview.format.DayFormatter;
import com.prolificinteractive.materialcalendarview.format.TitleFormatter;
import com.prolificinteractive.materialcalendarview.format.WeekDayFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MaterialCalendarView extends LinearLayout {

    /** Bounds of the pages when no minimum or maximum date is set. */
    private static final CalendarDay FIRST_MONTH = CalendarDay.from(1900, Calendar.JANUARY, 1);
    private static final CalendarDay LAST_MONTH = CalendarDay.from(2100, Calendar.DECEMBER, 1);

    static final class DecoratorResult {
        final DayViewDecorator decorator;
        final DayViewFacade facade;

        DecoratorResult(DayViewDecorator decorator, DayViewFacade facade) {
            this.decorator = decorator;
            this.facade = facade;
        }
    }

    protected final CalendarPager pager;
    protected CalendarPagerAdapter adapter;
    protected CalendarMode calendarMode = CalendarMode.MONTHS;

    private final TextView title;
    private final TextView buttonPast;
    private final TextView buttonFuture;

    private TitleFormatter titleFormatter = new DateFormatTitleFormatter(new SimpleDateFormat("LLLL yyyy", Locale.getDefault()));
    private WeekDayFormatter weekDayFormatter = dayOfWeek -> {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        return calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
    };
    private DayFormatter dayFormatter = new DateFormatDayFormatter(new SimpleDateFormat("d", Locale.getDefault()));

    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final List<DecoratorResult> decoratorResults = new ArrayList<>();

    private CalendarDay currentMonth;
    private CalendarDay selectedDate;
    private CalendarDay minimumDate;
    private CalendarDay maximumDate;
    private int tileSizeDp = 12;
    private OnDateSelectedListener onDateSelectedListener;
    private OnMonthChangedListener onMonthChangedListener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        LinearLayout topBar = new LinearLayout(context);
        topBar.setOrientation(HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        buttonPast = arrow(context, "\u2039");
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        buttonFuture = arrow(context, "\u203A");
        topBar.addView(buttonPast, new LayoutParams(dp(48), dp(48)));
        topBar.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        topBar.addView(buttonFuture, new LayoutParams(dp(48), dp(48)));
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        pager = new CalendarPager(context, this);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onMonthShown(adapter.getItem(position));
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        buttonPast.setOnClickListener(v -> pager.setCurrentItem(pager.getCurrentItem() - 1, true));
        buttonFuture.setOnClickListener(v -> pager.setCurrentItem(pager.getCurrentItem() + 1, true));

        currentMonth = firstDayOfMonth(CalendarDay.today());
        setUpPages();
    }

    private TextView arrow(Context context, String text) {
        TextView arrow = new TextView(context);
        arrow.setText(text);
        arrow.setGravity(Gravity.CENTER);
        arrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        return arrow;
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private static CalendarDay firstDayOfMonth(CalendarDay day) {
        return CalendarDay.from(day.getYear(), day.getMonth(), 1);
    }

    /** A new set of pages for the range; the month shown stays, moved inside the range if needed. */
    private void setUpPages() {
        adapter = new CalendarPagerAdapter(this,
                minimumDate == null ? FIRST_MONTH : firstDayOfMonth(minimumDate),
                maximumDate == null ? LAST_MONTH : firstDayOfMonth(maximumDate));
        pager.setAdapter(adapter);
        int position = adapter.getIndexForDay(currentMonth);
        currentMonth = adapter.getItem(position);
        pager.setCurrentItem(position, false);
        updateTopBar();
    }

    private void onMonthShown(CalendarDay month) {
        if (month.equals(currentMonth)) return;
        currentMonth = month;
        updateTopBar();
        if (onMonthChangedListener != null) {
            onMonthChangedListener.onMonthChanged(this, month);
        }
    }

    private void updateTopBar() {
        title.setText(titleFormatter.format(currentMonth));
        int position = pager.getCurrentItem();
        buttonPast.setEnabled(position > 0);
        buttonPast.setAlpha(position > 0 ? 1f : 0.3f);
        buttonFuture.setEnabled(position < adapter.getCount() - 1);
        buttonFuture.setAlpha(position < adapter.getCount() - 1 ? 1f : 0.3f);
    }

    /** Height of the month grid: a row of week-day labels and six weeks. */
    int getMonthHeight() {
        int row = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics())
                + 2 * dp(tileSizeDp);
        return row * (MonthView.WEEKS + 1);
    }

    /** A day tile was clicked: it becomes the selected day and the listener hears of it. */
    protected void onDateClicked(CalendarDay date, boolean nowSelected) {
        setSelectedDate(date);
        if (onDateSelectedListener != null) {
            onDateSelectedListener.onDateSelected(this, date, true);
        }
    }

    // Month shown

    /** The first day of the month shown. */
    public CalendarDay getCurrentDate() {
        return currentMonth;
    }

    public CalendarDay getCurrentMonth() {
        return currentMonth;
    }

    /** Shows the month of the day (kept inside the range). */
    public void setCurrentDate(CalendarDay day) {
        if (day == null) return;
        pager.setCurrentItem(adapter.getIndexForDay(day), false);
    }

    public void setCurrentDate(Calendar calendar) {
        setCurrentDate(CalendarDay.from(calendar));
    }

    public void setCurrentDate(Date date) {
        setCurrentDate(CalendarDay.from(date));
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        pager.setPagingEnabled(pagingEnabled);
    }

    public boolean isPagingEnabled() {
        return pager.isPagingEnabled();
    }

    /** Shows or hides the previous/next arrows. */
    public void setDirectionViewVisibility(int visibility) {
        buttonPast.setVisibility(visibility);
        buttonFuture.setVisibility(visibility);
    }

    // Selection

    public CalendarDay getSelectedDate() {
        return selectedDate;
    }

    /** Selects the one day (null clears the selection); the listener is not called. */
    public void setSelectedDate(CalendarDay day) {
        selectedDate = day;
        adapter.refresh();
    }

    public void setSelectedDate(Calendar calendar) {
        setSelectedDate(CalendarDay.from(calendar));
    }

    public void setSelectedDate(Date date) {
        setSelectedDate(CalendarDay.from(date));
    }

    public void setDateSelected(CalendarDay day, boolean selected) {
        if (day == null) return;
        if (selected) {
            setSelectedDate(day);
        } else if (day.equals(selectedDate)) {
            setSelectedDate((CalendarDay) null);
        }
    }

    public void clearSelection() {
        setSelectedDate((CalendarDay) null);
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        onDateSelectedListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        onMonthChangedListener = listener;
    }

    // Range

    public CalendarDay getMinimumDate() {
        return minimumDate;
    }

    public CalendarDay getMaximumDate() {
        return maximumDate;
    }

    /** Days before it are disabled and no page shows an earlier month; null for no bound. */
    public void setMinimumDate(CalendarDay day) {
        minimumDate = day;
        setUpPages();
    }

    public void setMinimumDate(Calendar calendar) {
        setMinimumDate(CalendarDay.from(calendar));
    }

    /** Days after it are disabled and no page shows a later month; null for no bound. */
    public void setMaximumDate(CalendarDay day) {
        maximumDate = day;
        setUpPages();
    }

    public void setMaximumDate(Calendar calendar) {
        setMaximumDate(CalendarDay.from(calendar));
    }

    // Formatting

    public void setTitleFormatter(TitleFormatter titleFormatter) {
        this.titleFormatter = titleFormatter;
        updateTopBar();
    }

    public WeekDayFormatter getWeekDayFormatter() {
        return weekDayFormatter;
    }

    public void setWeekDayFormatter(WeekDayFormatter weekDayFormatter) {
        this.weekDayFormatter = weekDayFormatter;
        adapter.refresh();
    }

    DayFormatter getDayFormatter() {
        return dayFormatter;
    }

    public void setDayFormatter(DayFormatter dayFormatter) {
        this.dayFormatter = dayFormatter;
        adapter.refresh();
    }

    /** The space above and below each day's label, in dp. */
    public void setTileSizeDp(int tileSizeDp) {
        this.tileSizeDp = tileSizeDp;
        pager.requestLayout();
    }

    // Decorators

    public void setDecorators(Collection<? extends DayViewDecorator> decorators) {
        this.decorators.clear();
        if (decorators != null) this.decorators.addAll(decorators);
        invalidateDecorators();
    }

    public void addDecorator(DayViewDecorator decorator) {
        if (decorator == null) return;
        decorators.add(decorator);
        invalidateDecorators();
    }

    /** Asks every decorator again: decorate once into its own facade, then shouldDecorate for each day shown. */
    public void invalidateDecorators() {
        decoratorResults.clear();
        for (DayViewDecorator decorator : decorators) {
            DayViewFacade facade = new DayViewFacade();
            decorator.decorate(facade);
            decoratorResults.add(new DecoratorResult(decorator, facade));
        }
        adapter.refresh();
    }

    List<DecoratorResult> getDecoratorResults() {
        return Collections.unmodifiableList(decoratorResults);
    }
}
