/*
 * Request body listing company parameter codes to fetch, such as CODE_DEPT_LEVEL.
 */
package com.bramelor.tube.data.model.api

import com.google.gson.annotations.SerializedName

data class CompanyParametersRequest(
    @SerializedName("Code") val code: List<String>
) {
    companion object {
        const val CODE_DEPT_LEVEL = "DeptLevel"
    }
}
