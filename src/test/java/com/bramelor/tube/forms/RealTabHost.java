package com.bramelor.tube.forms;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadow answers getTabWidget() only once the host sits in an activity's
 * window; the app asks for it while its fragment builds the view. This shadow overrides none of
 * TabHost's methods, so the framework's own TabHost runs (and its TabSpec, below).
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /** Robolectric's TabSpec shadow keeps the indicator to itself; the framework's TabSpec runs instead. */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
