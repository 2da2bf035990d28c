/*
 * Gson maps a response's "code" and "message" fields here, with no data payload.
 */
package com.bramelor.tube.data.model.api.fido

import com.google.gson.annotations.SerializedName

data class GeneralFidoSuccessEmptyResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String,
)
