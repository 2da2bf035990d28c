/*
 * Wraps the Baidu LocationClient as an IApolloLocationService. startLocating checks runtime
 * permission and starts a client that asks for a fix every 1000 ms, and the inner listener turns
 * each BDLocation into an android Location. Each fix is cached in currentLocation for
 * getLatestLocation and also pushed to the injected locationListener. stopLocating only stops the
 * client, so it has an effect only after startLocating has created one.
 */
package com.bramelor.tube.ui.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.util.Log
import androidx.core.app.ActivityCompat
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.bramelor.apollologger.tracker.ApolloTrackerImpl
import com.bramelor.tube.apolloTracker
import com.bramelor.tube.data.model.MayoLocation
import com.bramelor.tube.utils.JZLocationConverter

class BaiduLocationServiceImpl(
	private val tracker: ApolloTrackerImpl = apolloTracker,
	private val context: Context,
	val locationListener: LocationListener
) :
	IApolloLocationService<MayoLocation> {

	private var locationClient: LocationClient? = null

	private var currentLocation: MayoLocation? = null

	override fun startLocating() {
		tracker.logTrace(javaClass, "DEBUG", "startLocating")

		// Locating goes ahead if either fine or coarse permission is granted; only when both are
		// missing does it log and return without creating a client.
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
			// The SDK privacy consent is set before the client is built. Any exception here or
			// during setup is only logged by the catch below.
			LocationClient.setAgreePrivacy(true)

			locationClient = LocationClient(context).apply {
				locOption = LocationClientOption().apply {
					locationMode = LocationClientOption.LocationMode.Hight_Accuracy
					// Fixes arrive as Baidu lat/lng (bd09ll), which is why the listener may
					// convert them.
					coorType = "bd09ll"
					scanSpan = 1000
					setIsNeedAddress(true)
				}
				registerLocationListener(BDLocationListener())
				start()
			}
		}catch (e:Exception){
			Log.e("err",e.toString())
		}
	}

	override fun stopLocating() {


		tracker.logTrace(javaClass, "DEBUG", "stopLocating")

		locationClient?.stop()
	}

	override fun getLatestLocation(): MayoLocation? {
		return currentLocation
	}

	private inner class BDLocationListener : BDAbstractLocationListener() {
		override fun onReceiveLocation(location: BDLocation?) {
			location?.run {

				val finalLocation = Location("Baidu")

				// Only a locationWhere of 1 triggers the conversion; any other value passes the
				// SDK's coordinates through unchanged.
				if (this.locationWhere == 1) {
					// 百度返回國內坐標系值(BD09),希望轉換成國際坐標系(WGS84)
					val locationGlobal = JZLocationConverter.bd09ToWgs84(
						JZLocationConverter.LatLng(
							this.latitude,
							this.longitude
						)
					)
					finalLocation.longitude = locationGlobal.longitude
					finalLocation.latitude = locationGlobal.latitude
				} else {
					finalLocation.longitude = this.longitude
					finalLocation.latitude = this.latitude
				}

				// The cached fix keeps only latitude and longitude, with blank text fields and a
				// fixed accuracy of 1.0.
				currentLocation = MayoLocation(finalLocation.latitude, finalLocation.longitude, "", "", "", 1.0)
				locationListener.onLocationChanged(finalLocation)

			}
		}
	}



}
