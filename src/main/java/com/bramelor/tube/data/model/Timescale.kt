/*
 * Gson model pairing a feature type with a time amount and unit.
 */
package com.bramelor.tube.data.model

import com.google.gson.annotations.SerializedName

/**
 * Sentinel default for scale, meaning no time amount was set.
 */
const val INVALID_SCALE = -1

data class Timescale(
    @SerializedName("Features")
    val type: String,
    @SerializedName("Time")
    val scale: Int = INVALID_SCALE,
    @SerializedName("Unit")
    val unit: String
)
