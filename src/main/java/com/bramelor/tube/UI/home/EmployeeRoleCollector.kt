/*
 * Forwards the body of each employee role response to the wrapped collector, which
 * EmployeeRoleFlow supplies.
 */
package com.bramelor.tube.ui.home

import com.bramelor.tube.data.model.TAEmployeeRole
import com.bramelor.tube.data.model.api.GeneralSuccessResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class EmployeeRoleCollector(
    private val collector: FlowCollector<GeneralSuccessResponse<TAEmployeeRole>?>
) : FlowCollector<Response<GeneralSuccessResponse<TAEmployeeRole>>> {
    override suspend fun emit(value: Response<GeneralSuccessResponse<TAEmployeeRole>>) {
        // A failed response is passed on as null rather than as an error.
        collector.emit(value.body())
    }
}
