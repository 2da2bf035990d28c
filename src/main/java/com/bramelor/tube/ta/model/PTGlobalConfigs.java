/*
 * Holds a smart-working flag through an instance getter, and a static getter that reads the shared
 * preference under TAG_SMART_WORKING, separate from the instance field.
 */
package com.bramelor.tube.ta.model;

import com.bramelor.tube.utils.SharedPreferencesHelper;

@Deprecated
public class PTGlobalConfigs {
    /**
     * The key is the class name plus ".SmartWorking"; transient has no effect on a static field.
     */
    public static final transient String TAG_SMART_WORKING = PTGlobalConfigs.class.getName() + ".SmartWorking";

    private boolean isSmartWorking;

    public boolean getSmartWorking() {
        return isSmartWorking;
    }

    public static boolean getSmartWorkingOrTraval() {
        return SharedPreferencesHelper.getInstance().getBoolean(TAG_SMART_WORKING);
    }
}
