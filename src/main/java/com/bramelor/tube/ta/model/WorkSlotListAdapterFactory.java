/*
 * A Gson factory for a List of WorkSlot, used on the cycle's WorkSlots field. It reads the whole
 * JSON value as a tree first, then converts each element with Gson's WorkSlot adapter, so a bad
 * element never leaves the reader partway through an array. Writing is handed to Gson's standard
 * list adapter. The requested type is ignored and a list adapter is always returned, so the
 * factory only suits fields of that list type.
 */
package com.bramelor.tube.ta.model;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a WorkSlot list; any element that is not a valid object makes the whole result null.
 */
public class WorkSlotListAdapterFactory implements TypeAdapterFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // These come from the same Gson, so its date format and other settings also apply to the
        // elements.
        final TypeAdapter jsonElementAdapter = gson.getAdapter(JsonElement.class);
        final TypeAdapter workSlotAdapter = gson.getAdapter(WorkSlot.class);
        final TypeAdapter listAdapter = gson.getAdapter(new TypeToken<List<WorkSlot>>() {
        });

        return (TypeAdapter<T>) new TypeAdapter<List<WorkSlot>>() {

            @Override
            public void write(JsonWriter out, List<WorkSlot> value) throws IOException {
                listAdapter.write(out, value);
            }

            @Override
            public List<WorkSlot> read(JsonReader in) throws IOException {
                // Reading the full tree consumes the whole value, so every early null return still
                // leaves the stream after it.
                JsonElement jsonElement = (JsonElement) jsonElementAdapter.read(in);
                // A value that is not an array, such as an object, gives null rather than an empty
                // list.
                if (jsonElement != null && jsonElement.isJsonArray()) {
                    JsonArray jsonArray = jsonElement.getAsJsonArray();
                    List<WorkSlot> list = new ArrayList<>();
                    // Any exception thrown while converting an element drops the whole list.
                    try {
                        for (JsonElement item : jsonArray) {
                            // 遇到根结点不合法,直接返回null
                            if (item != null && item.isJsonObject()) {
                                WorkSlot vItem = (WorkSlot) workSlotAdapter.fromJsonTree(item);
                                if (vItem == null) {
                                    return null;
                                }
                                list.add(vItem);
                            } else {
                                return null;
                            }
                        }
                        return list;
                    } catch (Exception e) {
                        return null;
                    }
                }
                return null;
            }

        }.nullSafe();
    }

}
