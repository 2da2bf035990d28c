package com.bramelor.tube.ta.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;

import com.bramelor.apollologger.tracker.ExceptionTracker;
import com.bramelor.tube.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Confirm and cancel both route through onClick, and this dialog also listens for its own date
 * changes.
 */
public class DateTimePickerDialog extends AlertDialog implements DialogInterface.OnClickListener, DatePicker.OnDateChangedListener {

    private static final String YEAR = "year";
    private static final String MONTH = "month";
    private static final String DAY = "day";
    private static final String HOUR = "hour";
    private static final String MINUTE = "minute";
    private static final String IS_24_HOUR = "is24hour";

    private final DatePicker mDatePicker;
    private final TimePicker mTimePicker;
    private final OnDateTimeSetListener mDateTimeSetListener;
    private final boolean mIs24HourView;
    /**
     * Step between selectable minutes. While it is 1 the time picker holds real minutes; above 1
     * it holds a slot index, so every read or write of the minute is scaled by it.
     */
    private int mMinuteInterval = 1;

    public interface OnDateTimeSetListener {
        void onDateTimeSet(DatePicker datePicker, TimePicker timePicker, int year, int month, int dayOfMonth, int hourOfDay, int minute);
    }

    /**
     * @param dateTimeSetListener The callback to be invoked when a date/time is set.
     * @param year                The initial year of the dialog.
     * @param monthOfYear         The initial month of the dialog.
     * @param dayOfMonth          The initial day of the dialog.
     * @param hourOfDay           The initial hour of the dialog.
     * @param minute              The initial minute of the dialog.
     * @param is24HourView        Whether this is a 24 hour view, or AM/PM.
     * @param useSpinner          Using spinner picker or calendar picker.
     */
    public DateTimePickerDialog(Context context, OnDateTimeSetListener dateTimeSetListener, int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute, boolean is24HourView, boolean useSpinner) {
        super(context);

        mDateTimeSetListener = dateTimeSetListener;
        mIs24HourView = is24HourView;

        final LayoutInflater inflater = LayoutInflater.from(context);
        // The interval constructor needs the spinner layout, since it reworks the time picker's
        // minute spinner.
        final View view = inflater.inflate(useSpinner ? R.layout.dialog_spinner_date_time_picker : R.layout.dialog_calendar_date_time_picker, null);
        setView(view);
        setButton(BUTTON_POSITIVE, context.getString(R.string.SH_Confirm), this);
        setButton(BUTTON_NEGATIVE, context.getString(R.string.SH_Cancel), this);

        // initialize the date picker and set the listener as this
        mDatePicker = (DatePicker) view.findViewById(R.id.datePicker);
        // Month is zero-based, as in Calendar.
        mDatePicker.init(year, monthOfYear, dayOfMonth, this);

        // initialize the time picker and set the current time
        mTimePicker = ((TimePicker) view.findViewById(R.id.timePicker));
        mTimePicker.setIs24HourView(mIs24HourView);
        mTimePicker.setCurrentHour(hourOfDay);
        mTimePicker.setCurrentMinute(minute);
    }

    /**
     * Set date picker only, the time picker will be hidden.
     */
    public DateTimePickerDialog(Context context, OnDateTimeSetListener dateTimeSetListener, int year, int monthOfYear, int dayOfMonth) {
        // Time values are zero and the calendar layout is used; the time picker is hidden after
        // construction.
        this(context, dateTimeSetListener, year, monthOfYear, dayOfMonth, 0, 0, false, false);
        mTimePicker.setVisibility(View.GONE);
    }

    /**
     * Set time picker only, the date picker will be hidden.
     */
    public DateTimePickerDialog(Context context, OnDateTimeSetListener dateTimeSetListener, int hourOfDay, int minute, boolean is24HourView) {
        // The date picker is hidden, so its zero date is never shown.
        this(context, dateTimeSetListener, 0, 0, 0, hourOfDay, minute, is24HourView, false);
        mDatePicker.setVisibility(View.GONE);
    }

    public DateTimePickerDialog(Context context, OnDateTimeSetListener dateTimeSetListener, int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute, boolean is24HourView, int minuteInterval) {
        this(context, dateTimeSetListener, year, monthOfYear, dayOfMonth, hourOfDay, minute, is24HourView, true);
        if (minuteInterval < 1 || minuteInterval > 59) throw new IllegalArgumentException("Interval limit 1-59");

        try {
            // Looks up the platform's internal id for the TimePicker minute spinner by reflection;
            // if the lookup or cast fails, the catch below leaves the interval at 1.
            Class<?> rClass = Class.forName("com.android.internal.R$id");
            Field minutePicker = rClass.getField("minute");
            int minuteId = minutePicker.getInt(null);
            NumberPicker mMinuteSpinner = ((NumberPicker) mTimePicker.findViewById(minuteId));
            // Read before the range shrinks so the original minute can be mapped to a slot.
            int minute2 = mTimePicker.getCurrentMinute();

            List<String> displayValue = new ArrayList<>();
            // One label per step from 00: an interval of 15 gives 00, 15, 30, 45, so the spinner
            // range becomes 0-3.
            for (int i = 0; i < 60; i += minuteInterval) {
                displayValue.add(String.format("%02d", i));
            }
            mMinuteSpinner.setMinValue(0);
            mMinuteSpinner.setMaxValue(displayValue.size() - 1);
            // The minute becomes a slot index, rounded down: 37 with an interval of 15 gives slot
            // 2, shown as 30.
            mTimePicker.setCurrentMinute(minute2 / minuteInterval);
            // Set after the range is narrowed so the label count matches max - min + 1.
            mMinuteSpinner.setDisplayedValues(displayValue.toArray(new String[displayValue.size()]));
            mMinuteSpinner.setWrapSelectorWheel(true);

            // Assigned only after the spinner is reworked; on failure the interval stays 1 and
            // minutes pass through unscaled.
            this.mMinuteInterval = minuteInterval;
        } catch (Exception e) {
            e.printStackTrace();
            ExceptionTracker.logHandledException(e);
        }


    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {

            case BUTTON_POSITIVE:
                if (mDateTimeSetListener != null) {
                    // Month is zero-based. The slot index is scaled back: slot 2 with an interval
                    // of 15 reports minute 30.
                    mDateTimeSetListener.onDateTimeSet(mDatePicker, mTimePicker,
                            mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth(),
                            mTimePicker.getCurrentHour(), mTimePicker.getCurrentMinute() * mMinuteInterval);
                }
                break;
            case BUTTON_NEGATIVE:
                cancel();
                break;
        }
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int day) {
        // initialize the mDatePicker back.
        mDatePicker.init(year, month, day, this);
    }

    /**
     * Sets the current date.
     *
     * @param year         The current year.
     * @param monthOfYear  The current month of the year.
     * @param dayOfMonth   The current day of the month.
     */
    public void updateDate(int year, int monthOfYear, int dayOfMonth) {
        mDatePicker.updateDate(year, monthOfYear, dayOfMonth);
    }

    /**
     * Sets the current time.
     *
     * @param currentHour   The current hour.
     * @param currentMinute The current minute.
     */
    public void updateTime(int currentHour, int currentMinute) {
        mTimePicker.setCurrentHour(currentHour);
        // Takes a real minute and stores its slot, rounded down the same way as the constructor.
        mTimePicker.setCurrentMinute(currentMinute / mMinuteInterval);
    }

    public void updateDateTime(int year, int monthOfYear, int dayOfMonth, int currentHour, int currentMinute) {
        updateDate(year, monthOfYear, dayOfMonth);
        updateTime(currentHour, currentMinute);
    }

    @Override
    public Bundle onSaveInstanceState() {
        Bundle state = super.onSaveInstanceState();
        state.putInt(YEAR, mDatePicker.getYear());
        state.putInt(MONTH, mDatePicker.getMonth());
        state.putInt(DAY, mDatePicker.getDayOfMonth());
        state.putInt(HOUR, mTimePicker.getCurrentHour());
        // Saves the picker's raw value, which is a slot index when an interval is set; restore
        // writes it back unscaled, so save and restore stay consistent.
        state.putInt(MINUTE, mTimePicker.getCurrentMinute());
        state.putBoolean(IS_24_HOUR, mTimePicker.is24HourView());
        return state;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        int year = savedInstanceState.getInt(YEAR);
        int month = savedInstanceState.getInt(MONTH);
        int day = savedInstanceState.getInt(DAY);
        mDatePicker.init(year, month, day, this);
        int hour = savedInstanceState.getInt(HOUR);
        int minute = savedInstanceState.getInt(MINUTE);
        mTimePicker.setIs24HourView(savedInstanceState.getBoolean(IS_24_HOUR));
        mTimePicker.setCurrentHour(hour);
        mTimePicker.setCurrentMinute(minute);
    }

    public DatePicker getDatePicker() {
        return mDatePicker;
    }
}
