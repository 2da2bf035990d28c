/*
 * Form field that holds a Date to the minute, shown through a SimpleDateFormat pattern and edited
 * with a combined date and time dialog. The dialog is created on the first click from the current
 * value, or from now, together with the 24-hour flag and the minute interval; later clicks only
 * reposition it. Dialog picks and calls to setValue both go through setValue(Date, boolean). That
 * method stores the value in mCalendar, redraws the text and notifies mOnValueChangedListener,
 * passing true only for dialog picks.
 */
package com.bramelor.tube.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.bramelor.tube.R;
import com.bramelor.tube.ta.dialog.DateTimePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BaseDateTimePickerFormFieldView extends BaseFormFieldTextView<Date> {
        /**
         * Default pattern, replaced by the format attribute or by setFormat.
         */
        private SimpleDateFormat mFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        private Calendar mCalendar;
        private DateTimePickerDialog.OnDateTimeSetListener mDateTimeSetListener = new DateTimePickerDialog.OnDateTimeSetListener() {
                @Override
                public void onDateTimeSet(DatePicker view, TimePicker timePicker, int year, int month, int day, int hour, int minute) {
                        // Starting from epoch zero clears seconds and milliseconds, so a pick of
                        // 14:30 becomes exactly 14:30:00.000; true marks the change as made by the
                        // user.
                        Calendar c = Calendar.getInstance();
                        c.setTimeInMillis(0);
                        c.set(year, month, day, hour, minute);
                        setValue(c.getTime(), true);
                }
        };
        /**
         * Both are read from XML attributes in init and handed to the dialog only when it is first
         * built.
         */
        private boolean mIs24HourView = true;
        private int mMinuteInterval = 1;

        private DateTimePickerDialog mDateTimePickerDialog;

        public BaseDateTimePickerFormFieldView(Context context) {
                super(context);
                init(null);
        }

        public BaseDateTimePickerFormFieldView(Context context, AttributeSet attrs) {
                super(context, attrs);
                init(attrs);
        }

        public BaseDateTimePickerFormFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
                super(context, attrs, defStyleAttr);
                init(attrs);
        }

        /**
         * Reads the format, 24-hour and minute-interval attributes; in the layout editor the field
         * shows the current time as a sample.
         */
        private void init(AttributeSet attrs) {

                Context context = getContext();
                if (attrs != null) {
                        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                                R.styleable.BaseDateTimePickerFormFieldView, 0, 0);
                        try {
                                final int count = typedArray.getIndexCount();
                                for (int i = 0; i < count; ++i) {
                                        int attr = typedArray.getIndex(i);
                                        switch (attr) {
                                                case R.styleable.BaseDateTimePickerFormFieldView_app_bdtpffv_format:
                                                        String format = typedArray.getString(attr);
                                                        setFormat(format);
                                                        break;
                                                case R.styleable.BaseDateTimePickerFormFieldView_app_bdtpffv_is24HourView:
                                                        mIs24HourView = typedArray.getBoolean(attr, mIs24HourView);
                                                        break;
                                                case R.styleable.BaseDateTimePickerFormFieldView_app_bdtpffv_minuteInterval:
                                                        mMinuteInterval = typedArray.getInt(attr, mMinuteInterval);
                                                        break;
                                                default:
                                                        break;
                                        }
                                }

                        } finally {
                                typedArray.recycle();
                        }
                }


                if (isInEditMode()) {
                        setValue(Calendar.getInstance().getTime());
                }
        }

        @Override
        public Date getValue() {
                // Null means no value has been set, or the value was cleared with null.
                if (mCalendar == null) return null;
                return mCalendar.getTime();
        }

        @Override
        public void setValue(Date value) {
                setValue(value, false);
        }

        /**
         * Seconds and milliseconds are zeroed only for a new calendar; setTime in setValue
         * replaces them anyway.
         */
        private void setInstanceCalendar() {
                if (mCalendar == null) {
                        mCalendar = Calendar.getInstance();
                        mCalendar.set(Calendar.SECOND, 0);
                        mCalendar.set(Calendar.MILLISECOND, 0);
                }
        }

        private void setValue(Date value, boolean isOnClick) {
                setWrong(false);
                // A null value clears both the stored calendar and the text, and the listener is
                // still notified.
                if (value == null) {
                        mCalendar = null;
                        setValueText(null);
                } else {
                        // Setting the time already held returns before the listener runs, so
                        // repeated identical values do not fire OnValueChanged; a Date in the same
                        // minute but with other seconds still counts as a change.
                        if (mCalendar != null && mCalendar.getTime().equals(value)) return;

                        setInstanceCalendar();
                        mCalendar.setTime(value);
                        setValueText(mFormat.format(mCalendar.getTime()));
                }

                if (mOnValueChangedListener != null) {
                        // The listener receives the argument itself, which is null when the field
                        // was cleared.
                        mOnValueChangedListener.OnValueChanged(value, isOnClick);
                }
        }

        public String getFormat() {
                return mFormat.toPattern();
        }

        /**
         * The current value is redrawn in the new pattern right away; with no value nothing
         * changes on screen.
         */
        public void setFormat(String format) {
                mFormat = new SimpleDateFormat(format);
                if (mCalendar != null) {
                        setValueText(mFormat.format(mCalendar.getTime()));
                }
        }

        @Override
        public void onClick(View view) {
                Calendar calendar = null;
                if (mCalendar != null) {
                        calendar = mCalendar;
                } else {
                        calendar = Calendar.getInstance();
                }
                // The 24-hour flag and minute interval are fixed when the dialog is created, so
                // later calls to setMinuteInterval do not reach a dialog that already exists.
                if (mDateTimePickerDialog == null) {
                        mDateTimePickerDialog = new DateTimePickerDialog(
                                getContext(),
                                mDateTimeSetListener,
                                calendar.get(Calendar.YEAR),
                                calendar.get(Calendar.MONTH),
                                calendar.get(Calendar.DAY_OF_MONTH),
                                calendar.get(Calendar.HOUR_OF_DAY),
                                calendar.get(Calendar.MINUTE),
                                mIs24HourView,
                                mMinuteInterval);
                } else {
                        // Moves the reused dialog to the current value, or to now when the field
                        // is empty.
                        mDateTimePickerDialog.updateDateTime(
                                calendar.get(Calendar.YEAR),
                                calendar.get(Calendar.MONTH),
                                calendar.get(Calendar.DAY_OF_MONTH),
                                calendar.get(Calendar.HOUR_OF_DAY),
                                calendar.get(Calendar.MINUTE));
                }
                mDateTimePickerDialog.show();
        }

        @Override
        protected void changeColor(ColorStateList color) {
                setValueColor(color);
        }

        /**
         * Returns this so calls can be chained; it takes effect only if the dialog has not been
         * built yet.
         */
        public BaseDateTimePickerFormFieldView setMinuteInterval(int minuteInterval) {
                mMinuteInterval = minuteInterval;
                return this;
        }
}
