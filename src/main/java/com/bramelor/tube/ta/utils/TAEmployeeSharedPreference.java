/*
 * Stores the employee's latest clock state in shared preferences through SharedPreferencesHelper,
 * under an attendance-type key and a rest-time key. saveLatestClockedHistory sends a record
 * through updateWorkType, which writes the type for punch-on and punch-off codes or the current
 * time for rest codes, and then writes the record's type again. A null record instead clears both
 * keys via deleteLatestClockedHistory. Each call looks up the helper again from the stored
 * Context.
 */
package com.bramelor.tube.ta.utils;

import android.content.Context;

import com.bramelor.tube.ta.model.response.TAEmployeeLatestClockedHistory;
import com.bramelor.tube.utils.SharedPreferencesHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TAEmployeeSharedPreference {
    /**
     * Rest timestamps carry no zone or milliseconds and are written in the device's default time
     * zone.
     */
    private SimpleDateFormat sharedPreferenceFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

    private final int PUNCH_ON_TIME = 1;
    private final int PUNCH_OFF_TIME = 2;
    private final int REST_ON_TIME = 5;
    private final int REST_OFF_TIME = 6;

    private Context mContext;

    private final String TAG_REST_TIME_DATE = "restTime";

    public static TAEmployeeSharedPreference newInstance(Context context) {
        return new TAEmployeeSharedPreference(context);
    }

    public TAEmployeeSharedPreference(Context mContext) {
        this.mContext = mContext;
    }

    private SharedPreferencesHelper getSharedPreference() {
        return SharedPreferencesHelper.getInstance(mContext);
    }

    public void updateWorkType(int attendanceType) {
        SharedPreferencesHelper preferencesHelper = getSharedPreference();
        Date date = Calendar.getInstance().getTime();
        // Codes other than 1, 2, 5 and 6 match no case, so nothing is written.
        switch (attendanceType) {
            case PUNCH_ON_TIME:
                preferencesHelper.putInt(TAEmployeeLatestClockedHistory.TAG_ATTENDANCE_TYPE, PUNCH_ON_TIME).commit();
                break;
            case PUNCH_OFF_TIME:
                preferencesHelper.putInt(TAEmployeeLatestClockedHistory.TAG_ATTENDANCE_TYPE, PUNCH_OFF_TIME).commit();
                break;
            case REST_ON_TIME:
                // Rest start and rest end share one key, so the later rest punch overwrites the
                // earlier time.
                preferencesHelper.putString(TAG_REST_TIME_DATE, sharedPreferenceFormatter.format(date)).commit();
                break;
            case REST_OFF_TIME:
                preferencesHelper.putString(TAG_REST_TIME_DATE, sharedPreferenceFormatter.format(date)).commit();
                break;
        }
    }

    public void saveLatestClockedHistory(TAEmployeeLatestClockedHistory taEmployeeLatestClockedHistory) {
        if (taEmployeeLatestClockedHistory == null) {
            deleteLatestClockedHistory();
            return;
        }
        updateWorkType(taEmployeeLatestClockedHistory.getAttendanceType());
        SharedPreferencesHelper preferencesHelper = getSharedPreference();
        // Writes the attendance type for every code, including the rest codes that updateWorkType
        // stores only as a time.
        preferencesHelper.putInt(TAEmployeeLatestClockedHistory.TAG_ATTENDANCE_TYPE
                , taEmployeeLatestClockedHistory.getAttendanceType()).commit();
    }

    public void deleteLatestClockedHistory() {
        SharedPreferencesHelper preferencesHelper = getSharedPreference();
        preferencesHelper.remove(TAG_REST_TIME_DATE);
        preferencesHelper.remove(TAEmployeeLatestClockedHistory.getAllTag());
    }
}
