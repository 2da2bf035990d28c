package com.bramelor.tube.ui.location

import com.bramelor.tube.data.model.api.GeneralSuccessResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class FetchAppEnableListCollector<T>(
    private val collector: FlowCollector<List<*>?>
) : FlowCollector<T> {
    /**
     * Element types are never checked; a value that is not a Response, or non-List data, throws
     * ClassCastException.
     */
    override suspend fun emit(value: T) {
        // Passes on the data of the response body, or null when there is no body
        val result =
            (value as Response<GeneralSuccessResponse<*>>).body()?.data as List<*>?
        collector.emit(result)
    }
}
