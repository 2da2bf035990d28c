/*
 * A work or rest time slot read from JSON whose keys may be capitalized or camelCase. isValid
 * accepts only the two type constants and needs a start strictly before the end. copyWithOffset
 * shifts both times by a number of milliseconds. Tags are read by a lenient adapter that keeps
 * plain strings and the tagName of objects.
 */
package com.bramelor.tube.ta.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class WorkSlot implements Serializable {

    public static final int TYPE_WORK = 1;
    public static final int TYPE_REST = 2;

    @SerializedName(value = "Type", alternate = "type")
    private int Type;

    @SerializedName(value = "StartTime", alternate = "startTime")
    private Date StartTime;

    @SerializedName(value = "EndTime", alternate = "endTime")
    private Date EndTime;

    @JsonAdapter(StringOnlyListAdapter.class)
    @SerializedName(value = "Tags", alternate = "tags")
    private List<String> Tags;

    public int getType() {
        return Type;
    }

    public Date getStartTime() {
        return StartTime;
    }

    public Date getEndTime() {
        return EndTime;
    }

    public List<String> getTags() {
        // Never null; an empty list stands in for absent tags.
        return Tags == null ? Collections.<String>emptyList() : Tags;
    }

    public boolean isValid() {
        if (Type == TYPE_WORK || Type == TYPE_REST) {
            // before is strict, so a slot whose start equals its end is invalid.
            return StartTime != null && EndTime != null && StartTime.before(EndTime);
        }
        return false;
    }

    /**
     * Adds offset milliseconds to both ends, so 3,600,000 moves a slot one hour later. Null times
     * stay null. The Tags list is shared with the copy, so editing it affects both slots.
     */
    public WorkSlot copyWithOffset(long offset) {
        WorkSlot newSlot = new WorkSlot();
        newSlot.Type = this.Type;
        newSlot.StartTime = this.StartTime == null ? null : new Date(this.StartTime.getTime() + offset);
        newSlot.EndTime = this.EndTime == null ? null : new Date(this.EndTime.getTime() + offset);
        newSlot.Tags = this.Tags;
        return newSlot;
    }

    public static class StringOnlyListAdapter extends TypeAdapter<List<String>> {

        @Override
        public void write(JsonWriter out, List<String> value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.beginArray();
                for (String s : value) {
                    out.value(s);
                }
                out.endArray();
            }
        }

        @Override
        public List<String> read(JsonReader in) throws IOException {
            List<String> list = new ArrayList<>();
            if (in.peek() == JsonToken.BEGIN_ARRAY) {
                in.beginArray();
                while (in.hasNext()) {
                    JsonToken token = in.peek();
                    if (token == JsonToken.STRING) {
                        list.add(in.nextString());
                    } else if (token == JsonToken.BEGIN_OBJECT) {
                        // An object without a string tagName adds nothing.
                        String vItem = readTagName(in);
                        if (vItem != null) {
                            list.add(vItem);
                        }
                    } else {
                        in.skipValue();
                    }
                }
                in.endArray();
            } else {
                // bad elements input
                in.skipValue();
            }
            return list;
        }

        private static String readTagName(JsonReader reader) throws IOException {
            String ret = null;
            reader.beginObject();
            while (reader.hasNext()) {
                // The key match ignores case, so "TagName" counts too. Non-string values are
                // skipped, and if the key repeats, the last one wins.
                if (!"tagName".equalsIgnoreCase(reader.nextName()) ||
                        reader.peek() != JsonToken.STRING) {
                    reader.skipValue();
                } else {
                    ret = reader.nextString();
                }
            }
            // Consuming the closing brace lets the outer loop go on with the next array element.
            reader.endObject();
            return ret;
        }
    }
}
