/*
 * Form field whose value is a time of day kept in a Calendar and shown as text through a
 * SimpleDateFormat. A tap opens a time picker dialog that is built once through DialogUtils and
 * reused. Its callback passes hour and minute to the private setValue, which updates the calendar,
 * the text and the value listener. Values set in code take the same route through setValue(Date),
 * and setFormat re-renders the current value. The calendar stays null until a value is first set,
 * so getValue returns null until then.
 */
package com.bramelor.tube.view;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TimePicker;

import com.bramelor.tube.R;
import com.bramelor.tube.ta.dialog.DateTimePickerDialog;
import com.bramelor.tube.utils.DialogUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BaseTimePickerFormFieldView extends BaseFormFieldTextView<Date> {

    private Calendar mCalendar;
    private DateTimePickerDialog mDateTimePickerDialog;
    /**
     * Set only from XML attributes and read when the dialog is first created.
     */
    private boolean mIs24HourView = true;
    private SimpleDateFormat mFormat = new SimpleDateFormat("HH:mm");

    public BaseTimePickerFormFieldView(Context context) {
        super(context);
        init(null);
    }

    public BaseTimePickerFormFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public BaseTimePickerFormFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        Context context = getContext();

        // The one-argument constructor passes null, keeping the default pattern and 24-hour flag.
        if (attrs != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                    attrs, R.styleable.BaseTimePickerFormFieldView, 0, 0);

            try {
                int N = typedArray.getIndexCount();
                for (int i = 0; i < N; ++i) {
                    int attr = typedArray.getIndex(i);

                    // index 0: format pattern, index 1: 24-hour view flag
                    switch (attr) {
                        case 0:
                            setFormat(typedArray.getString(attr));
                            break;
                        case 1:
                            mIs24HourView = typedArray.getBoolean(attr, mIs24HourView);
                            break;
                        default:
                            break;
                    }
                }
            } finally {
                typedArray.recycle();
            }
        }

        // Layout previews show the current time so the field is not blank in the editor.
        if (isInEditMode()) {
            setValue(Calendar.getInstance().getTime());
        }
    }

    @Override
    public Date getValue() {
        return mCalendar == null ? null : mCalendar.getTime();
    }

    @Override
    public void setValue(Date value) {
        setWrong(false);

        setInstanceCalendar();
        // The given Date replaces the whole calendar time, date included.
        mCalendar.setTime(value);
        setValueText(mFormat.format(mCalendar.getTime()));

        if (mOnValueChangedListener != null) {
            mOnValueChangedListener.OnValueChanged(mCalendar.getTime(), false);
        }
    }

    /**
     * A new calendar starts at today's midnight, so a first pick of 9:05 gives today at
     * 09:05:00.000, shown as "09:05" with the default pattern.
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

    private void setValue(int hour, int minute) {
        setWrong(false);

        setInstanceCalendar();
        // Only hour and minute change; the date and the seconds stay as the calendar held them.
        mCalendar.set(Calendar.HOUR_OF_DAY, hour);
        mCalendar.set(Calendar.MINUTE, minute);
        setValueText(mFormat.format(mCalendar.getTime()));

        if (mOnValueChangedListener != null) {
            mOnValueChangedListener.OnValueChanged(mCalendar.getTime(), false);
        }
    }

    public String getFormat() {
        return mFormat.toPattern();
    }

    public void setFormat(String format) {
        mFormat = new SimpleDateFormat(format);

        // With no value yet the text stays blank instead of showing a formatted default.
        if (mCalendar != null) {
            setValueText(mFormat.format(mCalendar.getTime()));
        }
    }

    @Override
    public void onClick(View view) {
        // Before any value is set, the dialog opens at the current time without storing it.
        Calendar calendar = mCalendar == null ? Calendar.getInstance() : mCalendar;
        if (mDateTimePickerDialog == null) {
            mDateTimePickerDialog = DialogUtils.newTimePickerDialog(getContext(), mTimeSetListener, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), mIs24HourView);
        } else {
            // Later taps move the reused dialog back to the stored value, dropping anything dialed
            // but not confirmed.
            mDateTimePickerDialog.updateTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        }
        mDateTimePickerDialog.show();
    }

    @Override
    protected void changeColor(ColorStateList colorStateList) {
        setValueColor(colorStateList);
    }

    private TimePickerDialog.OnTimeSetListener mTimeSetListener =
            new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                    setValue(hour, minute);
                }
            };
}
