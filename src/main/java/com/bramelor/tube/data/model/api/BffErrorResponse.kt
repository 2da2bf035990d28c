package com.bramelor.tube.data.model.api

import com.google.gson.annotations.SerializedName

/**
 * Error body whose data, when non-blank, outranks message for display.
 */
data class BffErrorResponse(
    @SerializedName("data") val data: String? = null,
    @SerializedName("message") val message: String = ""
) {
    /**
     * Returns [data] when it is not blank, otherwise [message].
     */
    val displayMessage: String get() = data?.takeIf { it.isNotBlank() } ?: message
}
