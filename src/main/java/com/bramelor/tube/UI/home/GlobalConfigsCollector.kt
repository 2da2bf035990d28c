package com.bramelor.tube.ui.home

import com.bramelor.tube.data.model.GlobalConfigs
import com.bramelor.tube.data.model.api.GeneralSuccessResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * A [GlobalConfigs] flow collector that forwards the body of each response.
 * See [GlobalConfigsFlow].
 */
class GlobalConfigsCollector(
    private val collector: FlowCollector<GeneralSuccessResponse<GlobalConfigs>?>
) : FlowCollector<Response<GeneralSuccessResponse<GlobalConfigs>>> {
    override suspend fun emit(value: Response<GeneralSuccessResponse<GlobalConfigs>>) {
        // A failed call surfaces as null here; its error body is not read, so no details reach
        // downstream.
        collector.emit(value.body())
    }
}
