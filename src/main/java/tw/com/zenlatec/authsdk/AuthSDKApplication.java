/*
 * Application subclass that initializes AuthSDK with itself when the process starts, and closes
 * the shared database helper on terminate.
 */
package tw.com.zenlatec.authsdk;

import androidx.multidex.MultiDexApplication;

import tw.com.zenlatec.authsdk.utils.AuthDatabaseHelper;

public class AuthSDKApplication extends MultiDexApplication
{
    private static final String TAG = AuthSDKApplication.class.getSimpleName();

    public static final String AUTH_SDK_ALIAS = "Auth_SDK_Alias";

    @Override
    public void onCreate() {
        super.onCreate();
        AuthSDK.initialize(this);
    }

    @Override
    public void onTerminate()
    {
        super.onTerminate();

        // Android calls onTerminate only in emulated processes, so this cleanup does not run on
        // real devices.
        AuthDatabaseHelper.getInstance(this).getWritableDatabase().close();

        // Drops the static reference to the helper whose database was just closed.
        AuthDatabaseHelper.instance = null;
    }
}
