package com.bramelor.tube.data.model.profile

import com.bramelor.tube.data.model.api.GeneralSuccessResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * Custom collector for user information app responses.
 *
 * @param collector The downstream collector that receives the response bodies.
 *
 * @constructor Initializes the UserInfoAppCollector with the provided collector.
 */
class UserInfoAppCollector(
    private val collector: FlowCollector<GeneralSuccessResponse<String>?>
) : FlowCollector<Response<GeneralSuccessResponse<String>>> {
    /**
     * Collects the response body and passes it to the original collector.
     *
     * @param value The response to be collected.
     */
    override suspend fun emit(value: Response<GeneralSuccessResponse<String>>) {
        // Retrofit's body() is null for a non-2xx response, so failures reach the downstream
        // collector as null rather than as an exception, and the error body is dropped.
        collector.emit(value.body())
    }
}
