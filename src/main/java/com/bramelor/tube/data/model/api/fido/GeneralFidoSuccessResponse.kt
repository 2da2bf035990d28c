/*
 * Generic Gson response wrapper holding "code", "message", and a "data" payload read as type T.
 */
package com.bramelor.tube.data.model.api.fido

import com.google.gson.annotations.SerializedName

data class GeneralFidoSuccessResponse<T>(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: T,
)
