package com.bramelor.tube.ui.location

import com.bramelor.tube.data.model.api.GeneralSuccessResponse
import com.bramelor.tube.data.model.punchCard.AttendanceHistory
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class FidoAuthHistoryCollector<T>(
    private val collector: FlowCollector<AttendanceHistory?>
) : FlowCollector<T> {
    /**
     * Each value must be a Retrofit Response whose body data is an AttendanceHistory, or a cast
     * throws ClassCastException.
     */
    override suspend fun emit(value: T) {
        // Passes on the data of the response body, or null when there is no body
        val result =
            (value as Response<GeneralSuccessResponse<*>>).body()?.data as AttendanceHistory?
        collector.emit(result)
    }
}
