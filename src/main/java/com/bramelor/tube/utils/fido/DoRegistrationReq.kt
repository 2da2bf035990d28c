/*
 * Gson request body pairing the shared header with device and user strings, the regResponses array
 * and optional deviceToken and regId.
 */
package com.bramelor.tube.utils.fido

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

/**
 * With Gson's default settings, a null deviceToken or regId is left out of the JSON.
 */
data class DoRegistrationReq (
    @SerializedName("bodyHeaderRequest") val bodyHeaderRequest: BodyHeaderRequest,
    @SerializedName("deviceIdentifier") val deviceIdentifier: String,
    @SerializedName("verify") val verify: String,
    @SerializedName("deviceName") val deviceName: String,
    @SerializedName("userName") val userName: String,
    @SerializedName("deviceToken") val deviceToken: String?,
    @SerializedName("regId") val regId: String?,
    @SerializedName("regResponses") val regResponses: JsonArray,
    @SerializedName("authDeviceUuid") val authDeviceUuid: String,
)
