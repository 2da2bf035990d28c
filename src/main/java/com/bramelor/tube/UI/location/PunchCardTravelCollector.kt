package com.bramelor.tube.ui.location

import com.bramelor.tube.data.model.api.GeneralSuccessResponse
import com.bramelor.tube.data.model.punchCard.AttendanceHistory
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/** Emits the data of each response body, or null when the body is missing. */
class PunchCardTravelCollector(private val unsafeFlow: FlowCollector<AttendanceHistory?>): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Values must be Retrofit Responses; a missing body, as on non-2xx responses, emits null
        // instead of throwing.
        val response = (value as Response<*>).body() as GeneralSuccessResponse<AttendanceHistory?>?
        unsafeFlow.emit(response?.data as AttendanceHistory?)
    }
}
