/*
 * Gson model holding provider, tenant, authority type and app client settings, each mapped to a
 * capitalized JSON key.
 */
package com.bramelor.tube.data.model.login

import com.google.gson.annotations.SerializedName

data class ExternalAccountNew(
    @SerializedName("Provider")
    val provider: String,
    @SerializedName("TenantId")
    val tenantId: String,
    @SerializedName("AuthorityType")
    val authoritytype: String,
    @SerializedName("AppProvider")
    val appprovider: String,
    @SerializedName("AppClientId")
    val appclientId: String
)
