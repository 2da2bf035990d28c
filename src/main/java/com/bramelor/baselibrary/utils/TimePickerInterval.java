/*
 * Limits a TimePicker's minute wheel to multiples of a step. It finds the picker's internal minute
 * NumberPicker through reflection and replaces its labels.
 */
package com.bramelor.baselibrary.utils;

import android.widget.NumberPicker;
import android.widget.TimePicker;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class TimePickerInterval {
    public static void setTimePickerInterval(TimePicker timePicker, int minuteInterval) {
        try {
            Class<?> c = Class.forName("com.android.internal.R$id");

            Field f = c.getField("minute");

            NumberPicker minutePicker = timePicker.findViewById(f.getInt(null));
            List<String> displayedValues = new ArrayList<>();

            // A step of 15 gives 00, 15, 30, 45 and a maximum index of 3. The picker's value then
            // becomes an index into these labels, not the minute itself.
            for (int i = 0; i < 60; i += minuteInterval) {
                displayedValues.add(String.format("%02d", i));
            }

            minutePicker.setMinValue(0);
            minutePicker.setMaxValue(displayedValues.size() - 1);
            minutePicker.setDisplayedValues(displayedValues.toArray(new String[displayedValues.size()]));
            minutePicker.setWrapSelectorWheel(true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
