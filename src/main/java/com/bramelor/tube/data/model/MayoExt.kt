/*
 * Converts a MayoLocation into an android.location.Location that carries only its coordinates.
 */
package com.bramelor.tube.data.model

import android.location.Location

fun MayoLocation.toLocation(): Location {
    // The provider is named "Mock", and fields such as time and accuracy keep their default
    // values.
    val location = Location("Mock")
    location.latitude = latitude
    location.longitude = longitude
    return location
}
