/*
 * Holds one selectable option of a company parameter, read by Gson from JSON keys that start with
 * a capital letter.
 */
package com.bramelor.tube.data.model

import com.google.gson.annotations.SerializedName

/**
 * One instance is created for each option listed inside CompanyParameters.
 */
data class CompanyParameterContent(
    @SerializedName("CompanyParameterId")
    val companyParameterId: String, // 廠商參數 ID
    @SerializedName("Code")
    val code: String, // code
    @SerializedName("LanguageName")
    val languageName: String, // 名稱
    @SerializedName("Sort")
    val sort: Int, // 顯示順序
    @SerializedName("Enable")
    val enable: Boolean // 啟用否
)
