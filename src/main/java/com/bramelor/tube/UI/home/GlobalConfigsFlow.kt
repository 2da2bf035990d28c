package com.bramelor.tube.ui.home

import com.bramelor.tube.data.model.GlobalConfigs
import com.bramelor.tube.data.model.api.GeneralSuccessResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * A [GlobalConfigs] flow wrapper to capture the response data from flow.
 * See [GlobalConfigsCollector].
 */
class GlobalConfigsFlow(
    private val source: Flow<Response<GeneralSuccessResponse<GlobalConfigs>>>
) : Flow<GeneralSuccessResponse<GlobalConfigs>?> {
    /**
     * Collection is delegated to the source each time, so every collect repeats the upstream work
     * and yields one body per response.
     */
    override suspend fun collect(collector: FlowCollector<GeneralSuccessResponse<GlobalConfigs>?>) {
        source.collect(GlobalConfigsCollector(collector))
    }
}
