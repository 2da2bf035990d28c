/*
 * Gson maps a response's "regData1" JSON object into a RegData1 here.
 */
package com.bramelor.tube.data.model.api.fido

import com.google.gson.annotations.SerializedName

data class DoRegResponse(
    @SerializedName("regData1")
    val regData1: RegData1
)
