/*
 * Checks and requests Android runtime permissions for an activity, and records in shared
 * preferences which permissions this app has requested. Each Permission constant carries a
 * manifest permission string and a preference key. requestPermission sets that key's flag before
 * asking. isUserDenyPermission combines the flag with the system rationale check to separate a
 * permanent denial from a permission that was never requested. hasPermission skips the storage
 * check above Android 9.
 */
package com.bramelor.tube.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;

public class PermissionHelper {

    private final Activity mActivity;

    public PermissionHelper(Activity activity) {
        mActivity = activity;
    }

    /**
     * Returns true only when every listed permission passes, stopping at the first missing one. An
     * empty argument list yields true.
     */
    public boolean hasPermission(Permission... permission) {
        boolean theResult = true;

        for (Permission it : permission) {
            // 安卓9以上的储存没有这个权限 APP可以随意从外部储存获得资料
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P && it == Permission.STORAGE)
                continue;

            theResult &= hasSystemPermission(it);
            if (!theResult) {
                break;
            }
        }

        return theResult;
    }

    /**
     * The system rationale check is false both before any request and after a permanent denial.
     * The stored request flag is what tells these two cases apart.
     */
    public boolean isUserDenyPermission(Permission permission) {
        return isTubeEverRequestPermission(permission) && isUserDenySystemPermission(permission);
    }

    /**
     * The flag is written before the system dialog appears, so it stays set even if the user
     * dismisses the dialog.
     */
    public void requestPermission(Permission permission, int requestCode) {
        setTubeHasRequestPermission(permission);
        mActivity.requestPermissions(
                new String[]{permission.getManifestPermissionKey()},
                requestCode);
    }

    public void requestPermission(Permission permission, ActivityResultLauncher<String> launcher) {
        setTubeHasRequestPermission(permission);
        launcher.launch(permission.getManifestPermissionKey());
    }

    /**
     * Each constant pairs a preference name, a preference key and the manifest permission string
     * checked and requested.
     */
    public enum Permission {
        STORAGE(SHARED_PREFERENCE_PERMISSION_NAME,
                SHARED_PREFERENCE_STORAGE_PERMISSION_KEY,
                Manifest.permission.WRITE_EXTERNAL_STORAGE),
        LOCATE(SHARED_PREFERENCE_LOCATE_NAME,
                SHARED_PREFERENCE_LOCATE_PERMISSION_KEY,
                Manifest.permission.ACCESS_FINE_LOCATION),
        CAMERA(SHARED_PREFERENCE_CAMERA_NAME,
                SHARED_PREFERENCE_CAMERA_PERMISSION_KEY,
                Manifest.permission.CAMERA);

        private String mSharedPreferenceName;
        private String mSharedPreferenceKey;
        private String mManifestPermissionKey;

        Permission(String sharedPreferenceName, String sharedPreferenceKey, String manifestPermissionKey) {
            mSharedPreferenceName = sharedPreferenceName;
            mSharedPreferenceKey = sharedPreferenceKey;
            mManifestPermissionKey = manifestPermissionKey;
        }

        public String getSharedPreferenceName() {
            return mSharedPreferenceName;
        }


        public String getSharedPreferenceKey() {
            return mSharedPreferenceKey;
        }


        public String getManifestPermissionKey() {
            return mManifestPermissionKey;
        }

    }


    private static final String SHARED_PREFERENCE_PERMISSION_NAME = "com.huanuage.permission.storage";
    private static final String SHARED_PREFERENCE_LOCATE_NAME = "com.huanuage.tube.ta.locate";
    private static final String SHARED_PREFERENCE_CAMERA_NAME = "com.huanuage.tube.ta.camera";
    /**
     * The storage permission uses its preference name as its key.
     */
    private static final String SHARED_PREFERENCE_STORAGE_PERMISSION_KEY = SHARED_PREFERENCE_PERMISSION_NAME;
    private static final String SHARED_PREFERENCE_LOCATE_PERMISSION_KEY = "ta.locate.permission";
    private static final String SHARED_PREFERENCE_CAMERA_PERMISSION_KEY = "ta.camera.permission";

    //添加判断是否被用户永久拒绝locate同意前是否请求过
    private boolean isTubeEverRequestPermission(Permission permission) {
        // The stored entry's key is the decimal text of the preference key's String.hashCode,
        // giving each Permission its own boolean in the shared preferences helper.
        boolean result = getLocateSharedPreferences().getBoolean(permission.getSharedPreferenceKey().hashCode() + "");
        return result;
    }

    private void setTubeHasRequestPermission(Permission permission) {
        getLocateSharedPreferences().putBoolean(permission.getSharedPreferenceKey().hashCode() + "", true).commit();
    }

    private SharedPreferencesHelper getLocateSharedPreferences() {
        return SharedPreferencesHelper.getInstance(mActivity);
    }

    private boolean hasSystemPermission(Permission permission) {
        return ActivityCompat.checkSelfPermission(mActivity.getApplicationContext(), permission.getManifestPermissionKey()) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * A granted permission is never reported as denied. Otherwise it counts as denied when the
     * system would not show a rationale.
     */
    private boolean isUserDenySystemPermission(Permission permission) {
        if (hasSystemPermission(permission)) {
            return false;
        }

        return !mActivity.shouldShowRequestPermissionRationale(permission.getManifestPermissionKey());
    }
}
