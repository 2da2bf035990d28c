/*
 * Gson request body naming a domain and login type, where deviceType defaults to "Android" unless
 * given.
 */
package com.bramelor.tube.data.model.login

import com.google.gson.annotations.SerializedName

data class ExternalAccountReq(
    @SerializedName("Domain")
    var domain: String,
    @SerializedName("LoginType")
    val loginType: String,
    @SerializedName("DeviceType")
    val deviceType: String = "Android"
)
