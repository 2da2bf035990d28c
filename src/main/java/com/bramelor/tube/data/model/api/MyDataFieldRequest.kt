/*
 * Request body that Gson serializes as a JSON array under the key Code, naming which profile
 * fields to query.
 */
package com.bramelor.tube.data.model.api

import com.google.gson.annotations.SerializedName

data class MyDataFieldRequest(
    @SerializedName("Code")
    val code: List<String> =
        listOf(
            "ShowMaritalStatus",
            "ShowMilitaryService",
            "ShowPhone",
            "ShowPersonalEmail",
            "ShowExtNumber",
            "ShowBusinessPhone",
            "ShowBusinessEmail",
            "ShowJobLevel",
            "ShowJobGrade",
            "ShowJobGroup",
            "ShowEmployeeSubGroup"
        )
)
