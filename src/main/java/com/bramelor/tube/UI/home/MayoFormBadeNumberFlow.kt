/*
 * Turns a flow of Retrofit responses carrying a MayoFormUnsignCount payload into a flow of those
 * wrappers, one per response.
 */
package com.bramelor.tube.ui.home

import com.bramelor.tube.data.model.api.GeneralSuccessResponse
import com.bramelor.tube.data.model.mayo_form.MayoFormUnsignCount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class MayoFormBadeNumberFlow(private val soruce: Flow<Response<GeneralSuccessResponse<MayoFormUnsignCount>>>) : Flow<GeneralSuccessResponse<MayoFormUnsignCount>?> {
    override suspend fun collect(collector: FlowCollector<GeneralSuccessResponse<MayoFormUnsignCount>?>) {
        // Null bodies from non-2xx responses are emitted, not skipped.
        soruce.collect { response ->
            collector.emit(response.body())
        }
    }
}
