/*
 * Wraps a single ID number, keyed IdNumber in JSON.
 */
package com.bramelor.tube.data.model.login

import com.google.gson.annotations.SerializedName

data class VerifyAccountData(
    @SerializedName("IdNumber")
    val idNumber: String
)
