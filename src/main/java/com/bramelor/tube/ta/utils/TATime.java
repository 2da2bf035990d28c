/*
 * Holds a duration as a float, which the hour and minute helpers read as minutes, and exposes it
 * as a Number so it can be used wherever a numeric value is expected. add and subtract never
 * change the receiver: each one copies the value into a new instance and treats a null argument as
 * zero. The nested Gson adapter writes any Number as a JSON float and reads numbers back as new
 * TATime objects, mapping JSON null to the shared Empty instance.
 */
package com.bramelor.tube.ta.utils;

import android.content.Context;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.bramelor.tube.R;

import java.io.IOException;
import java.io.Serializable;

/**
 * 考勤時長資料型態
 */

public class TATime extends Number implements Serializable, Comparable<TATime> {

    /**
     * Zero-valued instance that the adapter returns for every JSON null, so all such reads share
     * this one object.
     */
    public final static TATime Empty = new TATime();

    public static final JsonTypeAdapter TYPE_ADAPTER = new JsonTypeAdapter();

    protected float value;

    public TATime() {
    }

    public TATime(float value) {
        this.value = value;
    }

    public TATime(double value) {
        this.value = (float) value;
    }

    /**
     * 將float值轉型成TATime
     */
    public static TATime valueOf(float value) {
        return new TATime(value);
    }


    @Override
    public double doubleValue() {
        return value;
    }

    @Override
    public float floatValue() {
        return value;
    }

    @Override
    public int intValue() {
        // The cast truncates toward zero, so 90.7 gives 90 and -1.5 gives -1.
        return (int) value;
    }

    @Override
    public long longValue() {
        return (long) value;
    }

    @Override
    public String toString() {
        return DecimalFormatUtil.getLeaveHours(value);
    }

    public TATime subtract(TATime val) {
        return subtract((val == null) ? 0 : val.floatValue());
    }

    public TATime subtract(float val) {
        // Works on a copy so the receiver keeps its value; 90 minus 30 returns a new 60 and the
        // original stays at 90.
        TATime result = TATime.valueOf(this.value);
        result.value -= val;
        return result;
    }

    public TATime add(TATime val) {
        return add((val == null) ? 0 : val.floatValue());
    }

    public TATime add(float val) {
        TATime result = TATime.valueOf(this.value);
        result.value += val;
        return result;
    }

    @Override
    public int compareTo(TATime o) {
        if (o == null) {
            // A null argument ranks this instance lower, so nulls sort after every value in
            // ascending order.
            return -1;
        }
        return Float.compare(value, o.value);
    }

    private int getHour() {
        // The integer cast truncates toward zero, so 130 gives 2 and -130 gives -2.
        return (int) (value / 60);
    }

    public String getAbsHour() {
        return Math.abs(getHour()) + "";
    }

    private int getMinute() {
        // The remainder keeps the sign of value, so 130 gives 10 and -130 gives -10. The Abs
        // getters drop that sign, so 130 and -130 both display as 2 and 10.
        return (int) (value % 60);
    }

    public String getAbsMinute() {
        return Math.abs(getMinute()) + "";
    }

    public String getHourMinute(Context context) {
        return context.getString(R.string.SH_TotalHourAndMinutes, getAbsHour(), getAbsMinute());
    }

    private static class JsonTypeAdapter extends TypeAdapter<Number> {

        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            if (value == null) {
                // Null is written as 0 rather than as JSON null, so it reads back as a new zero
                // TATime, not as Empty.
                out.value(0f);
                return;
            }

            float floatValue = value.floatValue();
            double doubleValue = floatValue;
            if (Double.isNaN(doubleValue) || Double.isInfinite(doubleValue)) {
                throw new IllegalArgumentException(value
                        + " is not a valid double value as per JSON specification. To override this"
                        + " behavior, use GsonBuilder.serializeSpecialFloatingPointValues() method.");
            }
            out.value(floatValue);
        }

        @Override
        public TATime read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return TATime.Empty;
            }
            return new TATime(in.nextDouble());
        }
    }
}
