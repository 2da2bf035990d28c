/*
 * Gson request body pairing a domain with an ID token, where loginType and deviceType fall back to
 * fixed defaults when omitted.
 */
package com.bramelor.tube.data.model.login

import com.google.gson.annotations.SerializedName

data class ExternalADLoingReq(
    @SerializedName("Domain")
    var domain: String,
    @SerializedName("IdToken")
    val idToken: String,
    @SerializedName("LoginType")
    val loginType: String = "gip",
    @SerializedName("DeviceType")
    val deviceType: String = "Web"
)
