/*
 * Location details returned by an IP check, read by Gson; every field is nullable, so any absent
 * JSON key leaves null.
 */
package com.bramelor.tube.data.model

import com.google.gson.annotations.SerializedName

data class IPLocation(
    @SerializedName("workType")
    val workType: Int?,
    @SerializedName("restType")
    val restType: Int?,
    @SerializedName("ipNotPass")
    val ipNotPass: Boolean?,
    @SerializedName("PuchesLocationId")
    val punchesLocationId: String?, //是否允許該 IP 通過所需欄位
    @SerializedName("locationName")
    val locationName: String?
)
