/*
 * Stand-in for the retired GCM client library's com.google.android.gcm.GCMRegistrar (not served):
 * the registration id lies in its own preferences, and unregister clears it. Only the members the
 * app calls.
 */
package com.google.android.gcm;

import android.content.Context;
import android.content.SharedPreferences;

public final class GCMRegistrar {

    private static final String PREFERENCES = "com.google.android.gcm";
    private static final String PROPERTY_REG_ID = "regId";

    private GCMRegistrar() {
    }

    public static boolean isRegistered(Context context) {
        return !getPreferences(context).getString(PROPERTY_REG_ID, "").isEmpty();
    }

    public static void unregister(Context context) {
        getPreferences(context).edit().remove(PROPERTY_REG_ID).apply();
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
