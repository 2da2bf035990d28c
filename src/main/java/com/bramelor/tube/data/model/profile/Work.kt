/*
 * Holds one past job from a profile, read from JSON by Gson, with each serialized name mapping a
 * JSON key to a property. toExpandableChildList turns the record into 13 ExpandableChild rows.
 * Each row pairs a value passed through toFormatField with a label that the caller's getString
 * resolves from an R.string id. The service-years row is the only one built from two fields, and
 * it gets its value from getEmploymentDuration.
 */
package com.bramelor.tube.data.model.profile

import com.google.gson.annotations.SerializedName
import com.bramelor.tube.R
import com.bramelor.tube.ui.profile.toFormatField

/**
 * The id and code properties (companyNationalityId, industryCategory, industryLeftPrefix,
 * industryName, jobCategory) are stored here, but toExpandableChildList shows the matching name or
 * language-name properties instead.
 */
data class Work(
    // 前公司名稱
    @SerializedName("CompanyName")
    val companyName: String,
    // 公司地點國家
    @SerializedName("CompanyNationalName")
    val companyNationalName: String,
    // 公司地點國家Code
    @SerializedName("CompanyNationalityId")
    val companyNationalityId: String,
    // 部門名稱
    @SerializedName("DepartmentName")
    val departmentName: String?,
    // 直屬主管
    @SerializedName("DirectReport")
    val directReport: String?,
    // 前公司在職期間(結束)
    @SerializedName("EmploymentEnd")
    val employmentEnd: String?,
    // 前公司在職期間(起始)
    @SerializedName("EmploymentStart")
    val employmentStart: String?,
    // 前公司的目擊證人
    @SerializedName("Eyewitness")
    val eyewitness: String?,
    // 目擊證人電話
    @SerializedName("EyewitnessContact")
    val eyewitnessContact: String?,
    // 行業別
    @SerializedName("IndustryCategory")
    val industryCategory: String,
    // 行業別名稱
    @SerializedName("IndustryLanguageName")
    val industryLanguageName: String?,
    @SerializedName("IndustryLeftPrefix")
    val industryLeftPrefix: String,
    // 行業別名稱
    @SerializedName("IndustryName")
    val industryName: String,
    // 行業子分類別名稱
    @SerializedName("IndustrySubLanguageName")
    val industrySubLanguageName: String?,
    // 職類別
    @SerializedName("JobCategory")
    val jobCategory: String,
    // 職類別名稱
    @SerializedName("JobCategoryName")
    val jobCategoryName: String?,
    // 工作內容
    @SerializedName("JobDuties")
    val jobDuties: String?,
    // 工作職位
    @SerializedName("JobTitle")
    val jobTitle: String?,
    // 離職原因
    @SerializedName("SeperationReason")
    val separationReason: String?
) {
    /**
     * Rows come out in the order written here, and getString is called once per row. The
     * companyName row uses named arguments while the rest are positional, so every other row
     * passes data first and the key second.
     */
    fun toExpandableChildList(getString: (Int) -> String): List<ExpandableItem> = listOf(
        ExpandableChild(
            data = companyName.toFormatField,
            key = getString(R.string.SH_CompanyName)
        ),
        ExpandableChild(companyNationalName.toFormatField, getString(R.string.FD_CompanyLocation)),
        ExpandableChild(industryLanguageName.toFormatField, getString(R.string.SH_IndustryType)),
        ExpandableChild(
            industrySubLanguageName.toFormatField,
            getString(R.string.FD_IndustrySubtype)
        ),
        ExpandableChild(jobCategoryName.toFormatField, getString(R.string.SH_IDType)),
        ExpandableChild(departmentName.toFormatField, getString(R.string.SH_Department)),
        ExpandableChild(directReport.toFormatField, getString(R.string.SH_DirectManager)),
        ExpandableChild(jobTitle.toFormatField, getString(R.string.SH_JobTitle)),
        ExpandableChild(getEmploymentDuration().toFormatField, getString(R.string.SH_YearOfService)),
        ExpandableChild(jobDuties.toFormatField, getString(R.string.SH_WorkContents)),
        ExpandableChild(
            separationReason.toFormatField,
            getString(R.string.SH_TerminationReason)
        ),
        ExpandableChild(eyewitness.toFormatField, getString(R.string.FD_Witness)),
        ExpandableChild(eyewitnessContact.toFormatField, getString(R.string.FD_WitnessContact)),
    )

    // Year-month range of employment, e.g. "2020-01~2022-06"
    fun getEmploymentDuration(): String? {
        // If only one date is present, the result is a half-open range. For example, a start of
        // "2020-01-15" with a null end gives "2020-01~".
        if (employmentStart.isNullOrEmpty() && employmentEnd.isNullOrEmpty()) {
            // When both dates are missing or empty, the result is null instead of a bare "~".
            return null
        }
        // Each non-empty date must have at least 7 characters, or substring throws; e.g.
        // "2020-01-15T00:00:00" gives "2020-01".
        return "${employmentStart?.takeIf { it.isNotEmpty() }?.substring(0, 7).orEmpty()}~" +
            "${employmentEnd?.takeIf { it.isNotEmpty() }?.substring(0, 7).orEmpty()}"
    }

}
