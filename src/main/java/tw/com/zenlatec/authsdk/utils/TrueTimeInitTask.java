/*
 * Refreshes ClockProvider's shared clock on an AsyncTask background thread, logging any exception
 * rather than passing it on, and always returns null.
 */
package tw.com.zenlatec.authsdk.utils;

import android.os.AsyncTask;
import android.util.Log;

public final class TrueTimeInitTask extends AsyncTask{

    @Override
    public final Object doInBackground(Object... params) {
        try {
            ClockProvider.INSTANCE.refreshClock();
        } catch (Exception e) {
            Log.e(LOG_TAG, "something went wrong when trying to initialize TrueTime : " + e.getMessage());
        }
        return null;
    }



    public static final String LOG_TAG = "k";


}
