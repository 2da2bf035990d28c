/*
 * Pairs a parameter's ID and code with its list of options, read by Gson.
 */
package com.bramelor.tube.data.model

import com.google.gson.annotations.SerializedName

/**
 * The options are read from the JSON key CompanyParameters.
 */
data class CompanyParameters(
    @SerializedName("ParameterId")
    val parameterId: String, // 參數 ID
    @SerializedName("Code")
    val code: String, // code
    @SerializedName("CompanyParameters")
    val companyParameterContents: List<CompanyParameterContent>, // 內容
)
