/*
 * Wraps a user's basic and contact details with role names, and works out from the employee status
 * whether the user still counts as valid.
 */
package com.bramelor.tube.data.model.profile

import com.google.gson.annotations.SerializedName

data class UserInfoProfile (
    @SerializedName("BasicInfo")
    val basicInfo: BasicInfo,
    @SerializedName("Contact")
    val contact: Contact,
    val userRole: List<String>
)
{
    /**
     * The status is compared without regard to case, so "a14" also fails the check. Any code other
     * than the two constants yields true.
     */
    val isValidUser : Boolean
        get() = !EMPLOYEE_STATUS_LEAVE_WITHOUT_PAY.equals(basicInfo.employeeStatus,ignoreCase = true)
                && !EMPLOYEE_STATUS_RESIGNED.equals(basicInfo.employeeStatus,ignoreCase = true)

    companion object {
        private const val EMPLOYEE_STATUS_LEAVE_WITHOUT_PAY = "A13"
        private const val EMPLOYEE_STATUS_RESIGNED = "A14"
    }
}
