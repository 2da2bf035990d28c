/*
 * Gson-mapped response wrapper pairing the Meta status block, read from the JSON key Meta, with a
 * typed data payload.
 */
package com.bramelor.tube.data.model.api

import com.google.gson.annotations.SerializedName

data class GeneralSuccessResponse2<T>(
    override val Meta: Meta,
    @SerializedName("data")
    val data: T
) : ApolloResponseBase
