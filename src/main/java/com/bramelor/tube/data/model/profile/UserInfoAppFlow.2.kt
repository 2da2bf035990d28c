package com.bramelor.tube.data.model.profile

import com.bramelor.tube.data.model.api.GeneralSuccessResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * Custom flow for user information app responses.
 *
 * @property upstream The upstream flow producing retrofit.Response.
 *
 * @constructor Initializes the UserInfoAppFlow with the provided upstream flow.
 */
class UserInfoAppFlow(
    private val upstream: Flow<Response<GeneralSuccessResponse<String>>>
) : Flow<GeneralSuccessResponse<String>?> {

    /**
     * Collects values from the upstream flow and maps each response to its body.
     */
    override suspend fun collect(
        collector: FlowCollector<GeneralSuccessResponse<String>?>
    ) = upstream.collect(UserInfoAppCollector(collector))
}
