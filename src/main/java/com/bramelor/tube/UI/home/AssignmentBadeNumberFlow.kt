/*
 * Maps each upstream Retrofit response to its parsed body, emitting one value per response.
 */
package com.bramelor.tube.ui.home

import com.bramelor.tube.data.model.api.GeneralSuccessResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class AssignmentBadeNumberFlow(private val source: Flow<Response<GeneralSuccessResponse<Int>>>) : Flow<GeneralSuccessResponse<Int>?> {
    override suspend fun collect(collector: FlowCollector<GeneralSuccessResponse<Int>?>) {
        source.collect { response ->
            collector.emit(response.body())
        }
    }
}
