/*
 * Wraps a flow of employee role responses so that collectors receive only the bodies, which are
 * null for failed requests.
 */
package com.bramelor.tube.ui.home

import com.bramelor.tube.data.model.TAEmployeeRole
import com.bramelor.tube.data.model.api.GeneralSuccessResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class EmployeeRoleFlow(
    private val source: Flow<Response<GeneralSuccessResponse<TAEmployeeRole>>>
) : Flow<GeneralSuccessResponse<TAEmployeeRole>?> {
    override suspend fun collect(collector: FlowCollector<GeneralSuccessResponse<TAEmployeeRole>?>) {
        // Each call collects the source again through a new EmployeeRoleCollector.
        source.collect(EmployeeRoleCollector(collector))
    }
}
