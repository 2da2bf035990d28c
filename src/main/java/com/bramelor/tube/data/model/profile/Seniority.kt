/*
 * Maps a seniority record parsed by Gson into the rows of an expandable list.
 * toExpandableChildList emits its rows in a fixed order: hire date, company, unit, job grade, job
 * level and job group durations, then a footer. Each duration goes through getFixedDuration, and
 * the caller's getString turns resource ids into labels, so resource lookup stays with the caller.
 */
package com.bramelor.tube.data.model.profile

import com.google.gson.annotations.SerializedName
import com.bramelor.tube.R
import com.bramelor.tube.ta.utils.DecimalFormatUtil
import com.bramelor.tube.ui.profile.MyDataFieldType

/**
 * JobLevelSeniority is the only nullable duration, and a missing value shows as "-"; hireDate is
 * shown as received, without formatting.
 */
data class Seniority(
    @SerializedName("HireDate") val hireDate: String,
    @SerializedName("CompanySeniorityDate") val companySeniorityDate: String,
    @SerializedName("CompanySeniority") val companySeniority: Double,
    @SerializedName("DepartmentSeniority") val departmentSeniority: Double,
    @SerializedName("JobGradeSeniority") val jobGradeSeniority: Double,
    @SerializedName("JobLevelSeniority") val jobLevelSeniority: Double?,
    @SerializedName("JobGroupSeniority") val jobGroupSeniority: Double,
    @SerializedName("Personal_PersonalId") val personalId: String
) {

    /**
     * Only the grade, level and group rows carry a MyDataFieldType, which also supplies their
     * label resource id.
     */
    fun toExpandableChildList(getString: (Int) -> String): List<ExpandableItem> {

        return listOf(
            ExpandableChild(hireDate, getString(R.string.SH_JoiningDate)),
            ExpandableChild(
                getFixedDuration(companySeniority), getString(R.string.SH_CompanyYOS)
            ),
            ExpandableChild(getFixedDuration(departmentSeniority), getString(R.string.SH_UnitYOS)),
            ExpandableChild(
                getFixedDuration(jobGradeSeniority),
                getString(MyDataFieldType.JOB_GRADE.nameResourceId),
                MyDataFieldType.JOB_GRADE
            ),
            ExpandableChild(
                getFixedDuration(jobLevelSeniority),
                getString(MyDataFieldType.JOB_LEVEL.nameResourceId),
                MyDataFieldType.JOB_LEVEL
            ),
            ExpandableChild(
                getFixedDuration(jobGroupSeniority),
                getString(MyDataFieldType.JOB_GROUP.nameResourceId),
                MyDataFieldType.JOB_GROUP
            ),
            ExpandableFooter("footer")
        )
    }

    private fun getFixedDuration(duration: Double?): String {
        // Null or negative gives a dash, so -1.0 shows "-" while 0.0 is still formatted as a
        // number.
        return if (duration == null || duration < 0) {
            "-"
        } else {
            DecimalFormatUtil.BASE_DECIMAL_FORMAT.format(duration)
        }
    }
}
