/*
 * Reads location from the platform LocationManager, trying GPS first and switching to the network
 * provider if no fix arrives within three seconds. startLocating registers the shared
 * locationManagerListener and schedules the fallback on a main-looper Handler. The listener caches
 * each fix for getLatestLocation, forwards it to the injected locationListener and sets
 * isGpsLocationReceived, which the fallback reads. stopLocating cancels the pending fallback and
 * unregisters the listener, so it undoes both steps of startLocating.
 */
package com.bramelor.tube.ui.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.app.ActivityCompat
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.bramelor.apollologger.tracker.ApolloTrackerImpl
import com.bramelor.tube.apolloTracker
import com.bramelor.tube.data.model.MayoLocation
import com.bramelor.tube.utils.JZLocationConverter

class GoogleLocationServiceImpl(
	private val tracker: ApolloTrackerImpl = apolloTracker,
	private val context: Context,
	val locationListener: LocationListener
) :
	IApolloLocationService<MayoLocation> {

	private val locationManager: LocationManager =
		context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

	private var currentLocation: MayoLocation? = null

	private val handler = Handler(Looper.getMainLooper())
	/**
	 * Set by any fix, GPS or network, and reset at each startLocating. The delayed fallback
	 * switches providers only while this is false.
	 */
	private var isGpsLocationReceived = false

	private val locationManagerListener: LocationListener = object : LocationListener {

		override fun onLocationChanged(location: Location) {
			currentLocation = MayoLocation(location.latitude, location.longitude, "", "", "", 1.0)
			locationListener.onLocationChanged(location)
			isGpsLocationReceived = true
			// Clearing the handler here means a first fix before the three-second mark cancels the
			// fallback, so GPS stays registered.
			handler.removeCallbacksAndMessages(null) // Cancel any pending callbacks
		}

		override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

		override fun onProviderEnabled(provider: String) {}

		override fun onProviderDisabled(provider: String) {}

	}

	override fun startLocating() {
		tracker.logTrace(javaClass, "DEBUG", "startLocating")

		if (ActivityCompat.checkSelfPermission(
				context,
				Manifest.permission.ACCESS_FINE_LOCATION
			) != PackageManager.PERMISSION_GRANTED &&
			ActivityCompat.checkSelfPermission(
				context,
				Manifest.permission.ACCESS_COARSE_LOCATION
			) != PackageManager.PERMISSION_GRANTED
		) {
			tracker.logTrace(javaClass, "DEBUG", "Location permission denied")
			return
		}

		try {
			// Reset so that a restart gets a fresh three-second window and does not carry over a
			// fix from the previous session.
			isGpsLocationReceived = false

			val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
			val isNetworkEnabled =
				locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

			// Request GPS location updates
			if (isGpsEnabled) {
				locationManager.requestLocationUpdates(
					LocationManager.GPS_PROVIDER,
					1000L, // Minimum time between updates in milliseconds
					0f, // Minimum distance between location updates in meters
					locationManagerListener
				)
			}

			// Fall back to network location updates if no GPS location arrives within 3 seconds
			if (isNetworkEnabled) {
				// The fallback is posted whenever the network provider is enabled, even if GPS is
				// off. In that case nothing is registered until it fires, so the first fix comes
				// from the network after about three seconds. If neither provider is enabled,
				// nothing is requested.
				handler.postDelayed({
					if (!isGpsLocationReceived) {
						tracker.logTrace(
							javaClass,
							"DEBUG",
							"Switching to network provider due to GPS timeout"
						)
						// Removing the listener first drops the GPS registration, so afterwards
						// only network updates arrive through the same listener.
						locationManager.removeUpdates(locationManagerListener)
						locationManager.requestLocationUpdates(
							LocationManager.NETWORK_PROVIDER,
							1000L, // Minimum time between updates in milliseconds
							0f, // Minimum distance between location updates in meters
							locationManagerListener
						)
					}
				}, 3000L)
			}
		}
		catch (e: Exception) {
			// A failure while checking providers or registering updates, such as a
			// SecurityException, is only logged, and there is no retry.
			tracker.logTrace(
				javaClass,
				"ERROR",
				"Failed to request location updates: ${e.message}"
			)
			return
		}

	}

	override fun stopLocating() {


		tracker.logTrace(javaClass, "DEBUG", "stopLocating")

		handler.removeCallbacksAndMessages(null) // Cancel a pending network fallback
		locationManager.removeUpdates(locationManagerListener)
	}

	override fun getLatestLocation(): MayoLocation? {
		return currentLocation
	}

	private inner class BDLocationListener : BDAbstractLocationListener() {
		override fun onReceiveLocation(location: BDLocation?) {
			location?.run {

				// 百度返回國內坐標系值(BD09),希望轉換成國際坐標系(WGS84)
				val locationGlobal = JZLocationConverter.bd09ToWgs84(
					JZLocationConverter.LatLng(
						this.latitude,
						this.longitude
					)
				)

				val finalLocation = Location("dummyprovider")
				finalLocation.longitude = locationGlobal.longitude
				finalLocation.latitude = locationGlobal.latitude
				locationListener.onLocationChanged(finalLocation)

			}
		}
	}



}
