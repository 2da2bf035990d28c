/*
 * Unwraps each Retrofit response from the source flow into its body, so collectors receive only
 * the payloads.
 */
package com.bramelor.tube.ui.home

import com.bramelor.tube.data.model.api.GeneralSuccessResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class FormSignAppBadgeNumberFlow(private val source: Flow<Response<GeneralSuccessResponse<Int>>>) : Flow<GeneralSuccessResponse<Int>?>{
    override suspend fun collect(collector: FlowCollector<GeneralSuccessResponse<Int>?>) {
        // A failed HTTP status gives a null body, which is forwarded without filtering.
        source.collect { response ->
            collector.emit(response.body())
        }
    }

}
