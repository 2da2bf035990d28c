/*
 * Wraps an IP check response: an optional location payload plus a message.
 */
package com.bramelor.tube.data.model

import com.google.gson.annotations.SerializedName

data class IPEnableListRes(
    @SerializedName("data")
    val data: IPLocation?,
    @SerializedName("message")
    val message: String
)
