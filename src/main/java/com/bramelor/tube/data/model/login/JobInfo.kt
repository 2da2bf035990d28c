/*
 * Gson model holding a company's ID, logo path and name along with an employee's ID and name, each
 * read from a matching JSON key.
 */
package com.bramelor.tube.data.model.login

import com.google.gson.annotations.SerializedName

data class JobInfo(
    @SerializedName("CompanyId")
    val companyId: String,
    @SerializedName("CompanyLogoPath")
    val companyLogoPath: String,
    @SerializedName("CompanyName")
    val companyName: String,
    @SerializedName("EmployeeId")
    val employeeId: String,
    @SerializedName("EmployeeName")
    val employeeName: String
)
