/*
 * The builder keeps every adapter registered so far. Each registration builds a fresh Gson from
 * it, which replaces the shared one used by toJson and fromJson.
 */
package com.bramelor.baselibrary.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

/**
 * One shared Gson. Registering a type adapter rebuilds it, so register before parsing.
 */
public class GsonHelper {

    private static final GsonBuilder sGsonBuilder = new GsonBuilder();

    private static Gson sGson = sGsonBuilder.create();

    /**
     * Synchronized, so two registrations cannot interleave their builder update and rebuild.
     */
    public static synchronized void registerTypeAdapter(Type type, Object typeAdapter) {
        sGsonBuilder.registerTypeAdapter(type, typeAdapter);
        sGson = sGsonBuilder.create();
    }

    public static String toJson(Object object) {
        return sGson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return sGson.fromJson(json, classOfT);
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        return sGson.fromJson(json, typeOfT);
    }
}
