/*
 * Adapts a downstream collector of response bodies so it can receive Retrofit responses,
 * unwrapping each body before passing it on.
 */
package com.bramelor.tube.data.model.profile

import com.bramelor.tube.data.model.api.GeneralSuccessResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class UserContentCollector<T>(private val collector: FlowCollector<GeneralSuccessResponse<UserContent>?>) :
    FlowCollector<Response<GeneralSuccessResponse<UserContent>>> {
    /**
     * Unsuccessful responses carry no body, so null is forwarded downstream.
     */
    override suspend fun emit(value: Response<GeneralSuccessResponse<UserContent>>) {
        collector.emit(value.body())
    }
}
