/*
 * Emits the body of every Retrofit response collected from source, keeping their order and count.
 */
package com.bramelor.tube.ui.home

import com.bramelor.tube.data.model.api.GeneralSuccessResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

internal class NewsCenterBadgeNumberFlow(private val source: Flow<Response<GeneralSuccessResponse<Int>>>) : Flow<GeneralSuccessResponse<Int>?> {

    override suspend fun collect(collector: FlowCollector<GeneralSuccessResponse<Int>?>) {
        // Exceptions from source reach the collector, and null bodies are passed on.
        source.collect { response ->
            collector.emit(response.body())
        }
    }

}
