package com.bramelor.tube.ui.location

import com.bramelor.tube.data.model.api.GeneralSuccessResponse
import com.bramelor.tube.data.model.punchCard.AttendanceHistory
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/** Emits the data of each response body, or null when the body is missing. */
class PunchCardLocateCollector(private val unsafeFlow: FlowCollector<AttendanceHistory?>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Throws ClassCastException unless the value is a Response and data is an
        // AttendanceHistory; non-2xx responses emit null.
        val response =
            (value as Response<*>).body() as GeneralSuccessResponse<AttendanceHistory?>?
        unsafeFlow.emit(response?.data as AttendanceHistory?)
    }
}
