/*
 * Form field that shows a Date through a SimpleDateFormat pattern and lets the user pick a day in
 * a picker dialog. The chosen day lives in mCalendar, whose time of day is zeroed when it is first
 * created. Both setValue overloads update it, redraw the text and notify mOnValueChangedListener.
 * The dialog is built once, by setMaxDate or by the first click, and is reused afterward.
 */
package com.bramelor.tube.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;

import com.bramelor.tube.R;
import com.bramelor.tube.ta.dialog.DateTimePickerDialog;
import com.bramelor.tube.utils.DialogUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BaseDatePickerFormFieldView extends BaseFormFieldTextView<Date> {
        /**
         * Default pattern, replaced by the format attribute or by setFormat.
         */
        SimpleDateFormat mFormat = new SimpleDateFormat("yyyy/MM/dd");

        private Calendar mCalendar;
        /**
         * Forwards the day chosen in the dialog to setValue(int, int, int).
         */
        private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        setValue(year, monthOfYear, dayOfMonth);
                }
        };

        public BaseDatePickerFormFieldView(Context context) {
                super(context);
                init(null);
        }

        public BaseDatePickerFormFieldView(Context context, AttributeSet attrs) {
                super(context, attrs);
                init(attrs);
        }

        public BaseDatePickerFormFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
                super(context, attrs, defStyleAttr);
                init(attrs);
        }

        /**
         * Only the format attribute is read; in the layout editor the field shows today's date as
         * a sample.
         */
        private void init(AttributeSet attrs) {
                Context context = getContext();
                if (attrs != null) {
                        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                                R.styleable.BaseDatePickerFormFieldView, 0, 0);
                        try {
                                final int count = typedArray.getIndexCount();
                                for (int i = 0; i < count; ++i) {
                                        int attr = typedArray.getIndex(i);
                                        switch (attr) {
                                                case R.styleable.BaseDatePickerFormFieldView_app_bdpffv_format:
                                                        String format = typedArray.getString(attr);
                                                        setFormat(format);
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
                // Stays null until a value is set, so callers must handle an empty field.
                if (mCalendar == null) return null;
                return mCalendar.getTime();
        }

        @Override
        public void setValue(Date value) {
                // Setting a value clears the error state, and listeners are told with isOnClick
                // false.
                setWrong(false);
                setInstanceCalendar();
                mCalendar.setTime(value);
                setValueText(mFormat.format(mCalendar.getTime()));
                if (mOnValueChangedListener != null) {
                        mOnValueChangedListener.OnValueChanged(mCalendar.getTime(), false);
                }
        }

        /**
         * Midnight is set only when the calendar is first created; later calls keep whatever time
         * the calendar already holds.
         */
        private void setInstanceCalendar() {
                if (mCalendar == null) {
                        mCalendar = Calendar.getInstance();
                        mCalendar.set(Calendar.HOUR_OF_DAY, 0);
                        mCalendar.set(Calendar.MINUTE, 0);
                        mCalendar.set(Calendar.SECOND, 0);
                        mCalendar.set(Calendar.MILLISECOND, 0);
                }
        }

        /**
         * Month is zero-based like Calendar.MONTH, so month 0 is January. Calendar.set(year,
         * month, day) leaves the time fields alone, so a time of day from an earlier
         * setValue(Date) is kept. Picks from the dialog also reach listeners with isOnClick false.
         */
        private void setValue(int year, int month, int dayOfMonth) {
                setWrong(false);
                setInstanceCalendar();
                mCalendar.set(year, month, dayOfMonth);
                setValueText(mFormat.format(mCalendar.getTime()));
                if (mOnValueChangedListener != null) {
                        mOnValueChangedListener.OnValueChanged(mCalendar.getTime(), false);
                }
        }

        public String getFormat() {
                return mFormat.toPattern();
        }

        /**
         * The current value is redrawn in the new pattern at once; with no value nothing is drawn.
         */
        public void setFormat(String format) {
                mFormat = new SimpleDateFormat(format);
                if (mCalendar != null) {
                        setValueText(mFormat.format(mCalendar.getTime()));
                }
        }


        private DateTimePickerDialog datePickerDialog;

        /**
         * A dialog created here starts on maxDate until the next click moves it with updateDate.
         */
        public void setMaxDate(Calendar maxDate) {
                if (datePickerDialog == null) {
                        datePickerDialog = newDatePickerDialog(maxDate, dateSetListener);
                }

                // The hour is changed on the Calendar passed in, so the caller's own object is
                // altered too.
                maxDate.set(Calendar.HOUR_OF_DAY, 23);

                datePickerDialog.getDatePicker().setMaxDate(
                        maxDate.getTimeInMillis());
        }

        @Override
        public void onClick(View v) {
                Calendar calendar;
                // The dialog opens on the current value, or on today when the field is empty.
                if (mCalendar != null) {
                        calendar = mCalendar;
                } else {
                        calendar = Calendar.getInstance();
                }
                if (datePickerDialog == null) {
                        datePickerDialog = newDatePickerDialog(calendar, dateSetListener);
                }else{
                        // Reusing the dialog keeps any max date set on it; only the shown day
                        // moves.
                        datePickerDialog.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                }

                datePickerDialog.show();
        }

        private DateTimePickerDialog newDatePickerDialog(
                Calendar calendar,
                DatePickerDialog.OnDateSetListener call) {
                return DialogUtils.newDatePickerDialog(
                        getContext(),
                        call,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
        }

        /**
         * The color from the base class is applied to the value text only.
         */
        @Override
        protected void changeColor(ColorStateList color) {
                setValueColor(color);
        }
}
