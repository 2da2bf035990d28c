/*
 * Holds the two string fields "data1" and "data2" nested inside DoRegResponse.
 */
package com.bramelor.tube.data.model.api.fido

import com.google.gson.annotations.SerializedName

data class RegData1(
    @SerializedName("data1")
    val data1: String,
    @SerializedName("data2")
    val data2: String,
)
