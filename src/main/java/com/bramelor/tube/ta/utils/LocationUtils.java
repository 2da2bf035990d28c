/*
 * Holds a shared array of five float weights and string names of coordinate types.
 */
package com.bramelor.tube.ta.utils;

public class LocationUtils {

    public static float[] EARTH_WEIGHT = { 0.1f, 0.2f, 0.4f, 0.6f, 0.8f };
    public static final String CoorType_BD09LL = "bd09ll";// (百度自己的坐标系)
    public static final String CoorType_BD09MC = "bd09";
    public static final String CoorType_GCJ02 = "gcj02";
}
