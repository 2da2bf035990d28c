/*
 * Converts an Address into a MayoLocation and measures the haversine distance in metres between
 * two Locations.
 */
package com.bramelor.tube.ui.location

import android.location.Address
import android.location.Location
import com.bramelor.tube.data.model.MayoLocation
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

fun Address.toMayoLocation(): MayoLocation {



	val latitude = this.latitude
	val longitude = this.longitude
	val country = this.countryCode
	// The first address line fills the city slot, state stays blank and accuracy is fixed at 1.0.
	val city = this.getAddressLine(0)
	val state = ""
	val accuracy = 1.0

	return MayoLocation(latitude,
		longitude,
		country,
		city,
		state,
		accuracy)
}

fun Location.distanceToByHaversineFormula(toLoc: Location): Double {

	val lat1 = this.latitude
	val lon1 = this.longitude
	val lat2 = toLoc.latitude
	val lon2 = toLoc.longitude

	val R = 6371 * 1000 // Radius of the earth in m
	val dLat = deg2rad(lat2 - lat1) // deg2rad below
	val dLon = deg2rad(lon2 - lon1)
	val a =
		sin(dLat / 2) * sin(dLat / 2) +
				cos(deg2rad(lat1)) * cos(deg2rad(lat2)) *
				sin(dLon / 2) * sin(dLon / 2)
	// a is the squared half-chord and c the central angle in radians. For points one degree of
	// latitude apart, c ≈ 0.017453 and d ≈ 111195 m.
	val c = 2 * atan2(sqrt(a), sqrt(1 - a))
	val d = R * c // Distance in m
	return d
}

private fun deg2rad(deg: Double) = deg * (Math.PI / 180)
