/*
 * Holds an amount of hours as whole minutes in the TATime value and converts at each edge. The
 * double constructor turns hours into rounded minutes, and toString divides by 60 to print hours.
 * The Gson adapter reads hours from JSON and writes minutes back out as hours, and a JSON null
 * reads as the shared Empty instance.
 */
package com.bramelor.tube.ta.utils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class TAHour extends TATime {

    public static final JsonTypeAdapter TYPE_ADAPTER = new JsonTypeAdapter();

    /**
     * Copies the other TATime's value without scaling, so that value is taken to be minutes
     * already.
     */
    private TAHour(TATime taTime) {
        super(taTime.doubleValue());
    }

    private TAHour(double hours) {
        // Rounds to the nearest minute: 1.5 hours becomes 90, and 0.01 hours (0.6 minutes) becomes
        // 1.
        super(Math.round(hours * 60));
    }

    public static TAHour fromTATime(TATime taTime) {
        if (taTime instanceof TAHour) {
            return (TAHour) taTime;
        } else {
            return new TAHour(taTime);
        }
    }

    @Override
    public String toString() {
        return DecimalFormatUtil.getLeaveHours(this.value / 60.0f);
    }

    public static final TAHour Empty = new TAHour(0.0);

    public static class JsonTypeAdapter extends TypeAdapter<Number> {
        private JsonTypeAdapter() {
        }

        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            if (value == null) {
                out.value(0f);
            } else {
                float floatValue = value.floatValue() / 60f;
                double doubleValue = floatValue;
                if (Double.isNaN(doubleValue) || Double.isInfinite(doubleValue)) {
                    throw new IllegalArgumentException(value + " is not a valid double value as per JSON specification. To override this"
                            + " behavior, use GsonBuilder.serializeSpecialFloatingPointValues() method.");
                }
                out.value(floatValue);
            }
        }

        @Override
        public TAHour read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return Empty;
            }
            return new TAHour(in.nextDouble());
        }

    }
}
