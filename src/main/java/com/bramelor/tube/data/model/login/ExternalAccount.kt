/*
 * Gson model pairing a URL with a state string.
 */
package com.bramelor.tube.data.model.login

import com.google.gson.annotations.SerializedName

data class ExternalAccount(
    @SerializedName("Url")
    val url: String,
    @SerializedName("State")
    val state: String
)
