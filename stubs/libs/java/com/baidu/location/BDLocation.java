/*
 * Stand-in for the Baidu location SDK's com.baidu.location.BDLocation (the SDK is not served): one
 * fix, with where it lies (inside or outside China). Only the members the app calls.
 */
package com.baidu.location;

public class BDLocation {
    public static final int LOCATION_WHERE_OUT_CN = 0;
    public static final int LOCATION_WHERE_IN_CN = 1;

    private double latitude;
    private double longitude;
    private int locationWhere = LOCATION_WHERE_OUT_CN;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getLocationWhere() {
        return locationWhere;
    }

    public void setLocationWhere(int locationWhere) {
        this.locationWhere = locationWhere;
    }
}
