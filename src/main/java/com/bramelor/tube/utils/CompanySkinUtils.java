/*
 * Stores and reads a company's branding. Header and tab colours are kept as strings in
 * SharedPreferencesHelper. The logo is saved through SimpleAPIClient under the name
 * KEY_COMPANY_LOGO, which hasLogo and getLogo look up. getColor turns a saved string into a colour
 * int and falls back to R.color.color_main_login when nothing usable is stored.
 */
package com.bramelor.tube.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.bramelor.apollologger.tracker.ExceptionTracker;
import com.bramelor.baselibrary.utils.BitmapHelper;
import com.bramelor.tube.R;
import com.bramelor.tube.controller.SimpleAPIClient;

import java.io.File;

public class CompanySkinUtils {

    private static final String KEY_COMPANY_LOGO = "key_company_logo";
    public static final String KEY_HEADER_COLOR = "key_header_color";
    public static final String KEY_TAB_BUTTON_COLOR = "key_tab_button_color";
    private static final int MAX_LOGO_WIDTH = 180;

    /**
     * colorString must be non-null; surrounding spaces are trimmed, and an empty value is stored
     * as "" so getColor later returns the default colour.
     */
    public static void saveHeaderColor(Context context, String colorString) {
        if (!colorString.isEmpty()) {
            SharedPreferencesHelper.getInstance(context).putString(KEY_HEADER_COLOR, colorString.trim()).apply();
        } else {
            SharedPreferencesHelper.getInstance(context).putString(KEY_HEADER_COLOR, "").apply();
        }
    }

    public static void saveTabButtonColor(Context context, String colorString) {
        if (!colorString.isEmpty()) {
            SharedPreferencesHelper.getInstance(context).putString(KEY_TAB_BUTTON_COLOR, colorString.trim()).apply();
        } else {
            SharedPreferencesHelper.getInstance(context).putString(KEY_TAB_BUTTON_COLOR, "").apply();
        }
    }

    /**
     * The download goes through SimpleAPIClient with the logo key and MAX_LOGO_WIDTH; the outcome
     * arrives through photoCallback.
     */
    public static void saveCompanyLogo(Activity activity, String photoUrl, SimpleAPIClient.PhotoCallback photoCallback) {
        SimpleAPIClient.getInstance().savePhoto(activity, photoUrl, KEY_COMPANY_LOGO, MAX_LOGO_WIDTH, photoCallback);
    }

    public static boolean hasLogo(Context context) {
        // Looks in the app's internal files directory for a file named by the logo key.
        File file = new File(context.getFilesDir(), KEY_COMPANY_LOGO);
        return file.exists();
    }

    public static Bitmap getLogo(Context context) {
        return BitmapHelper.getFile(context, KEY_COMPANY_LOGO);
    }

    public static int getColor(Context context, String nameKey) {
        String colorStr = SharedPreferencesHelper.getInstance(context).getString(nameKey);
        try {
            if (TextUtils.isEmpty(colorStr)) {
                return ContextCompat.getColor(context, R.color.color_main_login);
            }
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB", e.g. "#FF0000"
            // gives opaque red. A string it cannot parse throws, is logged below, and also ends
            // with the default colour.
            return Color.parseColor(colorStr.trim());
        } catch (Exception exception) {
            ExceptionTracker.logHandledException(exception);
        }
        return ContextCompat.getColor(context, R.color.color_main_login);
    }
}
