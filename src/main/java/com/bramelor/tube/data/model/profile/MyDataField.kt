/*
 * Describes one record decoded from JSON by Gson, where each PascalCase JSON key is bound to a
 * camelCase Kotlin property through @SerializedName.
 */
package com.bramelor.tube.data.model.profile

import com.google.gson.annotations.SerializedName

/**
 * One slot exists per value kind (array, bool, date-time, decimal, int, string, uuid); decimal and
 * date-time are kept as strings rather than parsed.
 */
data class MyDataField(
    @SerializedName("ArrayValue")
    val arrayValue: String,
    @SerializedName("BoolValue")
    val boolValue: Boolean,
    @SerializedName("Code")
    val code: String,
    @SerializedName("CompanyConfigurationItemId")
    val companyConfigurationItemId: String,
    @SerializedName("ConfigurationItemId")
    val configurationItemId: String,
    @SerializedName("DateTimeValue")
    val dateTimeValue: String,
    @SerializedName("DecimalValue")
    val decimalValue: String,
    @SerializedName("Description")
    val description: String,
    @SerializedName("IntValue")
    val intValue: Int,
    @SerializedName("Module")
    val module: String,
    @SerializedName("Name")
    val name: String,
    @SerializedName("StringValue")
    val stringValue: String,
    @SerializedName("UuidValue")
    val uuidValue: String
)
