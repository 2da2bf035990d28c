/*
 * Keeps the "authRequests" JSON array as a raw Gson JsonArray, not mapped to classes.
 */
package com.bramelor.tube.data.model.api.fido

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

data class RequestAuthResponse(
    @SerializedName("authRequests")
    val authRequests: JsonArray
)
