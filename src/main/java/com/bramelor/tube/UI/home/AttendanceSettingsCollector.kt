/*
 * Forwards the body of each attendance settings response to the wrapped collector, which
 * AttendanceSettingsFlow supplies.
 */
package com.bramelor.tube.ui.home

import com.bramelor.tube.data.model.TAEmployeeAttendanceSettings
import com.bramelor.tube.data.model.api.GeneralSuccessResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class AttendanceSettingsCollector(
    private val collector: FlowCollector<GeneralSuccessResponse<TAEmployeeAttendanceSettings>?>
) : FlowCollector<Response<GeneralSuccessResponse<TAEmployeeAttendanceSettings>>> {
    override suspend fun emit(value: Response<GeneralSuccessResponse<TAEmployeeAttendanceSettings>>) {
        // Retrofit gives a null body for unsuccessful responses, so the downstream collector sees
        // null there.
        collector.emit(value.body())
    }
}
