/*
 * Reads and opens device settings: it checks whether the clock is set automatically and has two
 * helpers that start a settings screen from the given Context.
 */
package com.bramelor.baselibrary.utils;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class SystemSettingUtil {

    //返回true表示当前是采用网络获得的时间日期，返回false则表示是自行设置的时间
    public static boolean isAutoTime(Context context) {
        // A missing setting reads as 0, meaning not automatic.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 0) == 1;
    }

    //进入系统“日期和时间”设置页
    @SuppressWarnings("unused")
    public static void showDateTimeSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
        context.startActivity(intent);
    }

    public static void showBioSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        context.startActivity(intent);
    }
}
