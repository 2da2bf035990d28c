/*
 * Generic success envelope carrying Meta plus a payload serialized as Data.
 */
package com.bramelor.tube.data.model.api

import com.google.gson.annotations.SerializedName

data class GeneralSuccessResponse<T>(
    override val Meta: Meta,
    @SerializedName("Data") val `data`: T
) : ApolloResponseBase
