/*
 * Lets a collector of change-record bodies receive whole Retrofit responses instead.
 */
package com.bramelor.tube.data.model.profile

import com.bramelor.tube.data.model.api.GeneralSuccessResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class ChangeRecordsCollector(private val collector: FlowCollector<GeneralSuccessResponse<List<ChangeRecord>>?>): FlowCollector<Response<GeneralSuccessResponse<List<ChangeRecord>>>> {

    override suspend fun emit(value: Response<GeneralSuccessResponse<List<ChangeRecord>>>) {
        // An unsuccessful response has a null body, which is passed on as null rather than thrown.
        collector.emit(value.body())
    }

}
