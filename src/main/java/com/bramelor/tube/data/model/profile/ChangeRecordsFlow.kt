/*
 * Turns a flow of Retrofit change-record responses into a flow of their nullable bodies.
 */
package com.bramelor.tube.data.model.profile

import com.bramelor.tube.data.model.api.GeneralSuccessResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class ChangeRecordsFlow(private val flow: Flow<Response<GeneralSuccessResponse<List<ChangeRecord>>>>): Flow<GeneralSuccessResponse<List<ChangeRecord>>?> {

    override suspend fun collect(collector: FlowCollector<GeneralSuccessResponse<List<ChangeRecord>>?>) {
        // Each call to collect collects the upstream once and unwraps every response through a new
        // ChangeRecordsCollector.
        flow.collect(ChangeRecordsCollector(collector))
    }

}
