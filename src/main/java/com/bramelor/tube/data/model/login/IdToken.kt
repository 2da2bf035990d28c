/*
 * Gson model reading the apphash and id_token keys as two strings.
 */
package com.bramelor.tube.data.model.login

import com.google.gson.annotations.SerializedName

data class IdToken(
    @SerializedName("apphash")
    val appHash: String,
    @SerializedName("id_token")
    val idToken: String
)
