/*
 * Holds one education record read from JSON through Gson's SerializedName keys and turns it into
 * rows for an expandable list. toExpandableChildList builds nine items in a fixed order: eight
 * value/label children, then a footer. Labels are looked up through the caller's getString, so the
 * model itself never needs Android resources. Two values are derived rather than copied: the study
 * period comes from getDuration, and the school name falls back from academyLanguageName to
 * otherAcademyName. Nullable or derived values go through expandableChildWithNullDash, while the
 * other fields go straight into ExpandableChild.
 */
package com.bramelor.tube.data.model.profile

import com.google.gson.annotations.SerializedName
import com.bramelor.tube.R

/**
 * 接口返回的[Education]
 *
 * 可透過[toExpandableChildList]轉成畫面顯示用的資訊
 */
data class Education(

    /**
     * 學歷
     */
    @SerializedName("AcademicDegree")
    val academicDegree: String,

    @SerializedName("AcademicDegreeName")
    val academicDegreeName: String,

    @SerializedName("AcademicDeptCategory")
    val academicDeptCategory: String,

    @SerializedName("AcademicDeptName")
    val academicDeptName: String,

    @SerializedName("AcademyLocationId")
    val academyLocationId: String,

    @SerializedName("AcademyName")
    val academyName: String?,

    /**
     * 學校
     */
    @SerializedName("AcdemyLanguageName")
    val academyLanguageName: String?,

    /**
     * 就學區間(結束日期)
     */
    @SerializedName("AttendanceEnd")
    val attendanceEnd: String?,

    /**
     * 就學區間(開始日期)
     */
    @SerializedName("AttendanceStart")
    val attendanceStart: String?,

    @SerializedName("CompletionStatus")
    val completionStatus: String,

    /**
     * 科系類別
     */
    @SerializedName("DepartmentCategoryLanguageName")
    val departmentCategoryLanguageName: String?,

    /**
     * 畢業狀態
     */
    @SerializedName("IsGetDegree")
    val isGetDegree: Boolean,

    /**
     * 是否為最高學歷
     */
    @SerializedName("IsHighestDegree")
    val isHighestDegree: Boolean,

    @SerializedName("OtherAcademyName")
    val otherAcademyName: String?,

    @SerializedName("Personal_PersonalId")
    val personalId: String,

    /**
     * 國家
     */
    @SerializedName("SchoolLocationLanguageName")
    val schoolLocationLanguageName: String,

    /**
     * 學習類型
     */
    @SerializedName("SchoolingCategory")
    val schoolingCategory: String?,

    @SerializedName("SchoolingCategoryName")
    val schoolingCategoryName: String?,

    @SerializedName("SchoolingStatusName")
    val schoolingStatusName: String,

    @SerializedName("Sort")
    val sort: Int
) {
    /**
     * [就學區間]，從[attendanceStart]和[attendanceEnd]取得
     *
     * 如果兩個都是空或空字串，便顯示"-" (dash)
     * 若是其一有值，便顯示有值的那個 e.g. "2015.01~"
     */
    fun getDuration(): String {
        // A dash is returned only when both dates are missing. With just one side present, the
        // tilde still appears and the other side is empty, so a null start and an end beginning
        // "2019-06" give "~2019-06".
        if (attendanceStart.isNullOrEmpty() && attendanceEnd.isNullOrEmpty()) {
            return "-"
        }
        // Any non-empty date must be at least seven characters long, or substring throws. For
        // example, a start beginning "2015-01" and a null end give "2015-01~".
        return attendanceStart?.takeIf { it.isNotEmpty() }?.substring(0, 7).orEmpty() + "~" +
            attendanceEnd?.takeIf { it.isNotEmpty() }?.substring(0, 7).orEmpty()
    }


    /**
     * 學校名稱
     *
     * @see Education.academyLanguageName
     * @see Education.otherAcademyName
     *
     */
    @Deprecated(
        message = "Remove this, when dash OK",
        replaceWith = ReplaceWith("expandableChildWithNullDash")
    )
    // Applies the same name fallback as toExpandableChildList, but returns its own dash instead of
    // relying on expandableChildWithNullDash.
    val academyLanguageDisplayName: String
        get() {
            if (academyLanguageName.isNullOrEmpty() && otherAcademyName.isNullOrEmpty()) {
                return "-"
            }
            // The guard above keeps the !! from throwing: if academyLanguageName is null,
            // otherAcademyName must be non-empty. The elvis operator only tests for null, so an
            // empty academyLanguageName is returned as "" even when otherAcademyName has text.
            return academyLanguageName ?: otherAcademyName!!
        }


    /**
     * 以下是結構：
     *
     *  - [Education]
     *      - schoolLocationLanguageName
     *      - academyLanguageName,otherAcademyName
     *      - academicDegreeName
     *      - isHighestDegree
     *      - academicDeptName
     *      - schoolingCategoryName
     *      - schoolingStatusName
     *      - duration
     *      - footer
     */
    fun toExpandableChildList(getString: (stringId: Int) -> String): List<ExpandableItem> {
        // The list order is the on-screen row order. The with block just yields the elvis result,
        // so the school name follows the same null-only fallback as academyLanguageDisplayName.
        // isHighestDegree becomes a localized yes or no string. The footer always comes last,
        // carrying the literal "footer".
        return listOf(
            ExpandableChild(
                schoolLocationLanguageName,
                getString(R.string.SH_SchoolLocation)
            ), // 學校國籍
            expandableChildWithNullDash(
                with(academyLanguageName ?: otherAcademyName) { this },
                getString(R.string.SH_SchoolName)
            ), // 學校名稱
            ExpandableChild(academicDegreeName, getString(R.string.SH_EducationDegree)), // 學歷
            ExpandableChild(
                getString(if (isHighestDegree) R.string.SH_Yes else R.string.SH_No),
                getString(R.string.SH_HighestAcademicDegree)
            ), // 是否為最高學歷
            ExpandableChild(
                academicDeptName,
                getString(R.string.SH_MajorName)
            ), // 科系
            expandableChildWithNullDash(
                schoolingCategoryName,
                getString(R.string.SH_StudyType)
            ), // 學習類型
            ExpandableChild(schoolingStatusName, getString(R.string.SH_GraduationStatus)), // 畢業狀態
            expandableChildWithNullDash(getDuration(), getString(R.string.SH_DurationOfStudy)), // duration
            ExpandableFooter("footer")
        )
    }
}
