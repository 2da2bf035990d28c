/*
 * Keeps the "regRequests" JSON array as a raw Gson JsonArray, not mapped.
 */
package com.bramelor.tube.data.model.api.fido

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

data class RequestRegResponse(
    @SerializedName("regRequests")
    val regRequests: JsonArray
)
