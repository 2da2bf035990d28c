/*
 * Holds one punch location read from JSON with capitalized keys: its coordinates, code, name,
 * location id and radius of effective range.
 */
package com.bramelor.tube.data.model

import com.google.gson.annotations.SerializedName

/**
 * Being a data class, equality and copy cover all six values.
 */
data class MayoLocation(
    @SerializedName("Latitude")
    val latitude: Double,
    @SerializedName("Longitude")
    val longitude: Double,
    @SerializedName("LocationCode")
    val locationCode: String,
    @SerializedName("LocationName")
    val locationName: String,
    @SerializedName("PunchesLocationId")
    val punchesLocationId: String,
    @SerializedName("RadiusofEffectiveRange")
    val radiusOfEffectiveRange: Double,
)
