/*
 * Error envelope pairing an AppError body with the shared Meta block.
 */
package com.bramelor.tube.data.model.api

import com.google.gson.annotations.SerializedName

data class GeneralErrorResponse(
    @SerializedName("Error") val error: AppError,
    override val Meta: Meta
) : ApolloResponseBase
