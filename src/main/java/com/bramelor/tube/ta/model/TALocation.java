/*
 * Represents a punch location with an id, a code, names, and a centre point with a radius.
 * isNearBy checks whether a device position lies within that radius. The sentinel id and code mark
 * the catch-all "other" location, and every new instance starts as it.
 */
package com.bramelor.tube.ta.model;

import android.location.Location;

@Deprecated
public class TALocation {

    /**
     * Sentinel code that isOthers tests against; also the default for LocationCode.
     */
    private static final String LOCATION_CODE_OTHER = "L9999";
    private static final String LOCATION_ID_OTHER = "00000000-0000-0000-0000-000000000000";
    private Location mLocation;
    public String PunchesLocationId = LOCATION_ID_OTHER;
    public String LocationCode = LOCATION_CODE_OTHER;
    public String LocationName = "";
    public String LocationDetails = "";
    /**
     * Read as kilometres, since isNearBy multiplies it by 1000 to compare with metres.
     */
    private double RadiusofEffectiveRange;
    public double Latitude;
    public double Longitude;

    /**
     * Calls equals on the constant, so a null LocationCode returns false instead of throwing.
     */
    public boolean isOthers() {
        return LOCATION_CODE_OTHER.equals(LocationCode);
    }

    /**
     * The centre Location is built once from Latitude and Longitude and cached, so changes to
     * those fields after the first call are ignored.
     */
    public boolean isNearBy(Location other) {
        if (mLocation == null) {
            mLocation = new Location("mock");
            mLocation.setLatitude(Latitude);
            mLocation.setLongitude(Longitude);
        }

        // distanceTo gives metres, so a radius of 0.2 allows up to 200 m; exactly on the edge
        // counts as near. A null argument throws.
        return other.distanceTo(mLocation) <= RadiusofEffectiveRange * 1000;
    }

    @Override
    public String toString() {
        return "TALocation{" +
                "PunchesLocationId='" + PunchesLocationId + '\'' +
                ", LocationCode='" + LocationCode + '\'' +
                ", LocationName='" + LocationName + '\'' +
                ", LocationDetails='" + LocationDetails + '\'' +
                ", RadiusofEffectiveRange=" + RadiusofEffectiveRange +
                ", Latitude=" + Latitude +
                ", Longitude=" + Longitude +
                '}';
    }
}
