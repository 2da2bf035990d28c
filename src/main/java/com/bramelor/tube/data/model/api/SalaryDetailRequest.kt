/*
 * Salary-detail request body authenticated by password; Gson writes each field under its
 * PascalCase key, and the nullable ids are vars that can be reassigned after construction.
 */
package com.bramelor.tube.data.model.api

import com.google.gson.annotations.SerializedName

data class SalaryDetailRequest(
    @SerializedName("Password")
    val password: String,
    @SerializedName("OperationFinalResultSalaryId")
    var operationFinalResultSalaryId: String?,
    @SerializedName("BonusFinalResultId")
    var bonusFinalResultId: String?,
    @SerializedName("LeaveRetroPayFinalResultId")
    var leaveRetroPayFinalResultId: String?
)
