/*
 * Gson request body that wraps the shared header and adds device and user strings plus the
 * uafAuthResponses array.
 */
package com.bramelor.tube.utils.fido

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

/**
 * The JsonArray is written into the JSON unchanged, as a nested array.
 */
data class DoAuthenticaionReq(
    @SerializedName("bodyHeaderRequest") val bodyHeaderRequest: BodyHeaderRequest,
    @SerializedName("deviceIdentifier") val deviceIdentifier: String,
    @SerializedName("verify") val verify: String,
    @SerializedName("deviceName") val deviceName: String,
    @SerializedName("userName") val userName: String,
    @SerializedName("uafAuthResponses") val uafAuthResponses: JsonArray
)
