/*
 * Adapts a downstream collector of response bodies so it can receive Retrofit responses,
 * unwrapping each body before passing it on.
 */
package com.bramelor.tube.data.model.profile

import com.bramelor.tube.data.model.api.GeneralSuccessResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class MyDataInfoCollector<T>(private val collector: FlowCollector<GeneralSuccessResponse<MyDataInfo>?>) :
    FlowCollector<Response<GeneralSuccessResponse<MyDataInfo>>> {
    /**
     * Unsuccessful responses carry no body, so null is forwarded downstream.
     */
    override suspend fun emit(value: Response<GeneralSuccessResponse<MyDataInfo>>) {
        collector.emit(value.body())
    }
}
