/*
 * Holds a user's company, employee, language and role details parsed from JSON by Gson. Each
 * annotated property reads the PascalCase key named in its SerializedName annotation, while the
 * other properties use the property name itself as the key.
 */
package com.bramelor.tube.data.model.profile

import com.google.gson.annotations.SerializedName

/**
 * The properties from isVerify onward have no SerializedName, so their JSON keys are the camelCase
 * names as written. idType is the only numeric field. The defaults for the two flags and the two
 * lists are used when Kotlin code builds the object without those arguments.
 */
data class UserInfo(
        @SerializedName("CompanyCode")
    val companyCode: String,
        @SerializedName("CompanyId")
    val companyId: String,
        @SerializedName("CompanyName")
    val companyName: String,
        @SerializedName("CompanyTimeZone")
    val companyTimeZone: String,
        @SerializedName("EmployeeId")
    val employeeId: String,
        @SerializedName("EmployeeName")
    val employeeName: String,
        @SerializedName("EmployeeNumber")
    val employeeNumber: String,
        @SerializedName("EnglishName")
    val englishName: String,
        @SerializedName("Gender")
    val gender: String,
        @SerializedName("GroupId")
    val groupId: String,
        @SerializedName("IDType")
    val idType: Int,
        @SerializedName("IDTypeNameByUserLanguage")
    val idTypeNameByUserLanguage: String,
        @SerializedName("IsSecretary")
    val isSecretary: Boolean = false,
        @SerializedName("IsSupervisor")
    val isSupervisor: Boolean = false,
        @SerializedName("Language")
    val language: String,
        @SerializedName("NickName")
    val nickName: String,
        @SerializedName("PersonalPicture")
    val personalPicture: String,
    val isVerify: Boolean,
    val userModule: List<String> = emptyList(),
    val userName: String,
    val userRole: List<String> = emptyList()
)
