/*
 * Gson-mapped record of one permission entry, identified by its action, module and function codes.
 */
package com.bramelor.tube.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only the parent function code may be null.
 */
data class Authorization(
    @SerializedName("ActionCode")
    val actionCode: String,
    @SerializedName("ModuleCode")
    val moduleCode: String,
    @SerializedName("FunctionCode")
    val functionCode: String,
    @SerializedName("ParentFunctionCode")
    val parentFunctionCode: String?,
)
