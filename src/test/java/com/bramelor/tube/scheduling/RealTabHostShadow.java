package com.bramelor.tube.scheduling;

import android.widget.TabHost;
import android.widget.TabWidget;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowTabHost;

/**
 * Robolectric's own TabHost shadow looks for the tab widget in the activity, where a TabHost that is
 * still being inflated (WorkTimeTab's, in its constructor) isn't yet: this one answers as a device
 * does, with the TabHost's own child.
 */
@Implements(TabHost.class)
public class RealTabHostShadow extends ShadowTabHost {
    @RealObject private TabHost realTabHost;

    @Override
    @Implementation
    protected TabWidget getTabWidget() {
        return realTabHost.findViewById(android.R.id.tabs);
    }
}
