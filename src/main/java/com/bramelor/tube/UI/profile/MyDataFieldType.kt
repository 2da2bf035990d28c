/*
 * Pairs each profile data field with a visibility code and the string resource for its label.
 * Codes can repeat: all four military entries share "ShowMilitaryService". The codes ShowJobGrade,
 * ShowJobLevel and ShowEmployeeSubGroup are the same strings that ProfileAdapter looks up in the
 * view model's myDataFieldList.
 */
package com.bramelor.tube.ui.profile

import com.bramelor.tube.R

enum class MyDataFieldType(val code:String, val nameResourceId : Int) {

    //基本資料
    MARITAL_STATUS("ShowMaritalStatus", R.string.SH_MaterialStatus),
    MILITARY_STATUS("ShowMilitaryService",  R.string.SH_MilitaryServiceStatus),
    MILITARY_TYPE("ShowMilitaryService",  R.string.SH_MilitaryServiceType),
    MILITARY_DURATION("ShowMilitaryService",  R.string.SH_MilitaryServicePeriod),
    MILITARY_EXEMPT_REASON("ShowMilitaryService",  R.string.SH_WaivedReason),
    PHONE("ShowPhone",  R.string.FD_SparePhoneNumber),
    PERSONAL_EMAIL("ShowPersonalEmail",  R.string.SH_PrivateMail),
    EXT_NUMBER("ShowExtNumber",  R.string.SH_Ext),

    //本段資料
    BUSINESS_PHONE("ShowBusinessPhone",  R.string.SH_OfficialMobile),
    BUSINESS_EMAIL("ShowBusinessEmail", R.string.SH_CompanyMail),
    JOB_LEVEL("ShowJobLevel", R.string.SH_JobGradeYOS),
    JOB_GRADE("ShowJobGrade", R.string.SH_JobBandYOS),
    JOB_GROUP("ShowJobGroup", R.string.SH_AssignmentYOS),
    EMPLOYEE_SUB_GROUP("ShowEmployeeSubGroup", R.string.SH_IDSubclasses),
}
