/*
 * Response status block; Gson fills httpStatusCode from the JSON key HttpStatusCode, and keeps it
 * as a string, not a number.
 */
package com.bramelor.tube.data.model.api

import com.google.gson.annotations.SerializedName

class Meta(
    @SerializedName("HttpStatusCode")
    val httpStatusCode: String
)
