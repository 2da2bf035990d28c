/*
 * Turns a BD09 LatLng into WGS84 in two steps. bd09ToGcj02 undoes a fixed shift plus small angle
 * and radius terms in polar form, then gcj02ToWgs84 subtracts an offset that delta builds from
 * transformLat and transformLng. Every method is static and returns a new LatLng, and inputs are
 * never modified.
 */
package com.bramelor.tube.utils;

/**
 * Converts Baidu (BD09) coordinates to WGS84: BD09 to GCJ02, then GCJ02 to WGS84. Outside China
 * GCJ02 equals WGS84.
 */
public class JZLocationConverter {

    /**
     * x * X_PI treats x * 3000 as degrees and gives radians, feeding the sin and cos corrections
     * in bd09ToGcj02.
     */
    private static final double X_PI = Math.PI * 3000.0 / 180.0;
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    public static class LatLng {
        public double latitude;
        public double longitude;

        public LatLng(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    public static LatLng bd09ToWgs84(LatLng location) {
        return gcj02ToWgs84(bd09ToGcj02(location));
    }

    private static LatLng bd09ToGcj02(LatLng location) {
        double x = location.longitude - 0.0065;
        double y = location.latitude - 0.006;
        // z is the distance from the origin once the shift is removed, nudged by a term in the
        // sine of the latitude part; theta is the angle, nudged by the cosine of the longitude
        // part.
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        // LatLng takes latitude first, so z * sin(theta) becomes the latitude and z * cos(theta)
        // the longitude, matching y and x above.
        return new LatLng(z * Math.sin(theta), z * Math.cos(theta));
    }

    private static LatLng gcj02ToWgs84(LatLng location) {
        // A point outside the box of longitude 72.004..137.8347 and latitude 0.8293..55.8271 comes
        // back unchanged as a new LatLng; longitude 10, for instance, is returned as is.
        if (outOfChina(location.latitude, location.longitude)) {
            return new LatLng(location.latitude, location.longitude);
        }
        // The offset is evaluated at the GCJ02 point itself and subtracted once, with no
        // iteration.
        double[] delta = delta(location.latitude, location.longitude);
        return new LatLng(location.latitude - delta[0], location.longitude - delta[1]);
    }

    private static double[] delta(double lat, double lng) {
        // Both transforms take the point relative to longitude 105 and latitude 35.
        double dLat = transformLat(lng - 105.0, lat - 35.0);
        double dLng = transformLng(lng - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Turns the raw transform outputs into degree offsets, using factors that depend on the
        // sine of the latitude and, for longitude, also on its cosine.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLng = (dLng * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{dLat, dLng};
    }

    private static boolean outOfChina(double lat, double lng) {
        return lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}
