/*
 * Holds a profile's contact details as Gson reads them from JSON. Each property is bound to its
 * JSON key through @SerializedName, so renaming a Kotlin property keeps the mapping, but editing
 * an annotation string breaks it.
 */
package com.bramelor.tube.data.model.profile

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable String, so any key that is missing from the JSON or sent as null
 * ends up null. Callers must check each one, including the country and county id fields, which are
 * typed as strings rather than numbers.
 */
data class Contact (
        @SerializedName("BusinessEmail")
        val businessEmail: String?,
        @SerializedName("BusinessMobileNumber")
        val businessMobileNumber: String?,
        @SerializedName("ContactAddress")
        val contactAddress: String?,
        @SerializedName("ExtensionNumber")
        val extensionNumber: String?,
        @SerializedName("LandlineNumber")
        val landLineNumber: String?,
        @SerializedName("MobileNumber")
        val mobileNumber: String?,
        @SerializedName("PermanentAddress")
        val permanentAddress: String?,
        @SerializedName("PersonalEmail")
        val personalEmail: String?,
        @SerializedName("AlternatePhoneNumber")
        val alternatePhoneNumber: String?,
        @SerializedName("ContactCountryName")
        val contactCountryName: String?,
        @SerializedName("ContactCountyName")
        val contactCountyName: String?,
        @SerializedName("ContactNumber")
        val contactNumber: String?,
        @SerializedName("PermanentCountryName")
        val permanentCountryName: String?,
        @SerializedName("PermanentCountyName")
        val permanentCountyName: String?,
        @SerializedName("ContactCountry_CountryId")
        val contactCountry_CountryId: String?,
        @SerializedName("ContactCounty_CountyId")
        val contactCounty_CountyId: String?,
        @SerializedName("PermanentCountry_CountryId")
        val permanentCountry_CountryId: String?,
        @SerializedName("PermanentCounty_CountyId")
        val permanentCounty_CountyId: String?,
        @SerializedName("PersonalId")
        val personalId: String?,
)
