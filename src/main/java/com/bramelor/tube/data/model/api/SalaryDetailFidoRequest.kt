/*
 * Salary-detail request body authenticated by a FIDO token; the three result ids are nullable
 * vars, so they can be set or cleared after construction.
 */
package com.bramelor.tube.data.model.api

import com.google.gson.annotations.SerializedName

data class SalaryDetailFidoRequest(
    @SerializedName("FidoAuthToken")
    val fidoAuthToken: String,
    @SerializedName("OperationFinalResultSalaryId")
    var operationFinalResultSalaryId: String?,
    @SerializedName("BonusFinalResultId")
    var bonusFinalResultId: String?,
    @SerializedName("LeaveRetroPayFinalResultId")
    var leaveRetroPayFinalResultId: String?,
    @SerializedName("FidoType")
    val fidoType: String = "uaf"
)
