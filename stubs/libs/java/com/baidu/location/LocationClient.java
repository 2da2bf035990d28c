/*
 * Stand-in for the Baidu location SDK's com.baidu.location.LocationClient (the SDK is not served).
 * It asks the platform LocationManager (GPS, else network) for fixes every scanSpan ms and hands
 * each to the registered listeners as a BDLocation marked outside China, so its coordinates are
 * the device's WGS84 ones unchanged. Only the members the app calls.
 */
package com.baidu.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {

    private static boolean agreePrivacy = false;

    private final LocationManager locationManager;
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption locOption = new LocationClientOption();
    private boolean started = false;

    private final LocationListener platformListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            BDLocation bd = new BDLocation();
            bd.setLatitude(location.getLatitude());
            bd.setLongitude(location.getLongitude());
            bd.setLocationWhere(BDLocation.LOCATION_WHERE_OUT_CN);
            for (BDAbstractLocationListener l : listeners) l.onReceiveLocation(bd);
            if (locOption.getScanSpan() < 1000) stop();
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) throws Exception {
        if (!agreePrivacy) throw new Exception("The privacy agreement has not been accepted (setAgreePrivacy).");
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public LocationClientOption getLocOption() {
        return locOption;
    }

    public void setLocOption(LocationClientOption option) {
        this.locOption = option == null ? new LocationClientOption() : option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null) listeners.add(listener);
    }

    @SuppressLint("MissingPermission")
    public void start() {
        if (started) return;
        String provider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        // When neither GPS nor network is enabled, nothing starts and the listeners never hear
        // back, whereas the Baidu SDK reports a failed fix to its listeners through the location's
        // type code.
        if (!locationManager.isProviderEnabled(provider)) return;
        started = true;
        locationManager.requestLocationUpdates(provider, Math.max(locOption.getScanSpan(), 0), 0f,
                platformListener, Looper.getMainLooper());
    }

    public void stop() {
        if (!started) return;
        started = false;
        locationManager.removeUpdates(platformListener);
    }
}
