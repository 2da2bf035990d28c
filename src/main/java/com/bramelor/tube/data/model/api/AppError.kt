/*
 * Error body of an API response; only detail may be null, and each field defaults to empty.
 */
package com.bramelor.tube.data.model.api

import com.google.gson.annotations.SerializedName

data class AppError(
    @SerializedName("Status") val status: String = "",
    @SerializedName("Title") val title: String = "",
    @SerializedName("Detail") val detail: String? = ""
)
