/*
 * Adapts a collector of MyDataField list bodies to accept Retrofit responses.
 */
package com.bramelor.tube.data.model.profile

import com.bramelor.tube.data.model.api.GeneralSuccessResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class MyDataFieldCollector(private val collector: FlowCollector<GeneralSuccessResponse<List<MyDataField>>?>): FlowCollector<Response<GeneralSuccessResponse<List<MyDataField>>>> {

    override suspend fun emit(value: Response<GeneralSuccessResponse<List<MyDataField>>>) {
        // Downstream sees null for a failed response, so it cannot tell a failure from a missing
        // body.
        collector.emit(value.body())
    }

}
