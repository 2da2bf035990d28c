/*
 * Maps a Gson-parsed personnel change record to labelled rows for an expandable list. The nullable
 * location parts are merged into one derived string before display. Only the job grade, job level
 * and employee subgroup rows carry a MyDataFieldType tag.
 */
package com.bramelor.tube.data.model.profile

import com.google.gson.annotations.SerializedName
import com.bramelor.tube.R
import com.bramelor.tube.ui.profile.MyDataFieldType

// 異動紀錄
data class ChangeRecord(
    @SerializedName("ChangeAction")
    val changeAction: String?,
    @SerializedName("ChangeActionCategory")
    val changeActionCategory: String,
    @SerializedName("Country")
    val country: String?,
    @SerializedName("County")
    val county: String?,
    @SerializedName("Department")
    val department: String,
    @SerializedName("EffectiveDate")
    val effectiveDate: String,
    @SerializedName("EmployeeGroup")
    val employeeGroup: String,
    @SerializedName("EmployeeSubGroup")
    val employeeSubGroup: String?,
    @SerializedName("Factory")
    val factory: String?,
    @SerializedName("JobGrade")
    val jobGrade: String,
    @SerializedName("JobLevel")
    val jobLevel: String?,
    @SerializedName("JobTitle")
    val jobTitle: String,
    @SerializedName("WorkLocation")
    val workLocation: String?
) {
    /**
     * Joins only the non-null parts, in the order country, county, work location, factory, using
     * "/" as the separator; empty strings are kept. Example: country "TW", county null,
     * workLocation "A" and factory "F1" give "TW/A/F1", and all four null give an empty string.
     */
    val allWorkLocation: String
        get() = listOfNotNull(country, county, workLocation, factory).joinToString("/")

    /**
     * Rows follow the order listed below rather than the order the fields are declared in, and
     * each label is resolved from a resource id through the caller-supplied getString.
     */
    fun toExpandableChildList(getString: (Int) -> String): List<ExpandableItem> {
        // Unlike Certificate, this list ends with the work location row and has no footer item.
        return listOf(
            expandableChildWithNullDash(effectiveDate, getString(R.string.SH_EffectiveDate)),
            expandableChildWithNullDash(
                changeActionCategory,
                getString(R.string.SH_ChangeBehavior)
            ),
            expandableChildWithNullDash(department, getString(R.string.SH_Unit)),
            expandableChildWithNullDash(
                jobGrade,
                getString(R.string.SH_JobBand),
                MyDataFieldType.JOB_GRADE
            ),
            expandableChildWithNullDash(
                jobLevel,
                getString(R.string.SH_JobGrade),
                MyDataFieldType.JOB_LEVEL
            ),
            expandableChildWithNullDash(jobTitle, getString(R.string.SH_JobTitle)),
            expandableChildWithNullDash(employeeGroup, getString(R.string.SH_IDType)),
            expandableChildWithNullDash(
                employeeSubGroup,
                getString(R.string.SH_IDSubclasses),
                MyDataFieldType.EMPLOYEE_SUB_GROUP
            ),
            expandableChildWithNullDash(allWorkLocation, getString(R.string.SH_WorkLocation)),
        )
    }
}
