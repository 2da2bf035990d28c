/*
 * Request body with only the shared header and the three leading fields that the other two bodies
 * also begin with.
 */
package com.bramelor.tube.utils.fido

import com.google.gson.annotations.SerializedName

data class RegistrationRequest(
    @SerializedName("bodyHeaderRequest") val bodyHeaderRequest: BodyHeaderRequest,
    @SerializedName("deviceIdentifier") val deviceIdentifier: String,
    @SerializedName("verify") val verify: String,
    @SerializedName("deviceName") val deviceName: String
)
