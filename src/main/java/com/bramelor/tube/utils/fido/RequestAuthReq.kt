package com.bramelor.tube.utils.fido

import com.google.gson.annotations.SerializedName

/**
 * Asks the FIDO server for an authentication challenge for userName; ifJson and regMode are sent
 * as "N" by the callers.
 */
data class RequestAuthReq(
    @SerializedName("bodyHeaderRequest") val bodyHeaderRequest: BodyHeaderRequest,
    @SerializedName("deviceIdentifier") val deviceIdentifier: String,
    @SerializedName("verify") val verify: String,
    @SerializedName("deviceName") val deviceName: String,
    @SerializedName("userName") val userName: String,
    @SerializedName("ifJson") val ifJson: String,
    @SerializedName("regMode") val regMode: String
)
