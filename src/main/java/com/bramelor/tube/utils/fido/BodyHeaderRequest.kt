/*
 * Holds the common header strings that every request body in this package nests under the
 * bodyHeaderRequest key.
 */
package com.bramelor.tube.utils.fido

import com.google.gson.annotations.SerializedName

/**
 * Every field is a non-null String, and each JSON key matches its property name.
 */
data class BodyHeaderRequest(
    @SerializedName("companyCode") val companyCode: String,
    @SerializedName("employeeNumber") val employeeNumber: String,
    @SerializedName("deviceType") val deviceType: String,
    @SerializedName("deviceBrand") val deviceBrand: String,
    @SerializedName("deviceUuid") val deviceUuid: String,
    @SerializedName("userIp") val userIp: String,
    @SerializedName("deviceVersion") val deviceVersion: String,
    @SerializedName("appVersion") val appVersion: String
)
