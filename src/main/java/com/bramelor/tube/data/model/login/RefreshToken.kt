/*
 * Pairs an ID token with an app hash, keyed id_token and apphash in JSON.
 */
package com.bramelor.tube.data.model.login

import com.google.gson.annotations.SerializedName

data class RefreshToken(
    @SerializedName("id_token")
    val idToken: String,
    @SerializedName("apphash")
    val appHash: String
)
