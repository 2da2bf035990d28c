/*
 * Adapts a downstream collector of response bodies so it can receive Retrofit responses,
 * unwrapping each body before passing it on.
 */
package com.bramelor.tube.data.model.profile

import com.bramelor.tube.data.model.api.GeneralSuccessResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class MyDataWorksCollector<T>(private val collector: FlowCollector<GeneralSuccessResponse<List<Work>>?>) :
    FlowCollector<Response<GeneralSuccessResponse<List<Work>>>> {
    /**
     * Unsuccessful responses carry no body, so null is forwarded downstream.
     */
    override suspend fun emit(value: Response<GeneralSuccessResponse<List<Work>>>) {
        collector.emit(value.body())
    }
}
