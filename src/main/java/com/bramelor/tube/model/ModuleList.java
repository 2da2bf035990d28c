/*
 * Defines string constants that name the app's modules, plus an empty marker annotation. The
 * constant names do not always match their values: MODULE_PR holds "PY", so any string comparison
 * sees "PY".
 */
package com.bramelor.tube.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModuleList {

    public static final String MODULE_TUBE = "Tube";
    public static final String MODULE_TA = "TA";
    public static final String MODULE_PR = "PY";
    public static final String MODULE_RMS = "RMS";
    public static final String MODULE_OM = "OM";
    public static final String MODULE_PA = "PA";
    public static final String MODULE_DASHBOARD = "Dashboard";
    public static final String MODULE_STAYFUN = "Stayfun";
    public static final String MODULE_NEW_TUBE = "NewTube";
    public static final String MODULE_FD = "Foundation";

    /**
     * With SOURCE retention, the compiler drops this annotation, so it cannot be read by
     * reflection at runtime. It has no elements, so it only marks code.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Module {
    }
}
