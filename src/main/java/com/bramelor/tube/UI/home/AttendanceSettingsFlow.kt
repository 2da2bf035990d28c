/*
 * Wraps a flow of attendance settings responses so that collectors get only the response bodies,
 * which are null when a request failed.
 */
package com.bramelor.tube.ui.home

import com.bramelor.tube.data.model.TAEmployeeAttendanceSettings
import com.bramelor.tube.data.model.api.GeneralSuccessResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class AttendanceSettingsFlow(
    private val source: Flow<Response<GeneralSuccessResponse<TAEmployeeAttendanceSettings>>>
) : Flow<GeneralSuccessResponse<TAEmployeeAttendanceSettings>?> {
    override suspend fun collect(collector: FlowCollector<GeneralSuccessResponse<TAEmployeeAttendanceSettings>?>) {
        // Each collect call collects the source again, through a new AttendanceSettingsCollector.
        source.collect(AttendanceSettingsCollector(collector))
    }
}
