/*
 * Gson model of a login error, reading the error and error_description keys.
 */
package com.bramelor.tube.data.model.login

import com.google.gson.annotations.SerializedName

data class LoginErrorResponse(
    @SerializedName("error")
    val error: String,
    @SerializedName("error_description")
    val errorDescription: String
)
