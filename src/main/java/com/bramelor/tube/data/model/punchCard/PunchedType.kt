/*
 * Carries a punch result from JSON: integer work and rest types, plus an error message.
 */
package com.bramelor.tube.data.model.punchCard

import com.google.gson.annotations.SerializedName

data class PunchedType(
    @SerializedName("WorkType")
    val workType: Int,
    @SerializedName("RestType")
    val restType: Int,
    @SerializedName("ErrorMessage")
    val errorMessage: String
)
