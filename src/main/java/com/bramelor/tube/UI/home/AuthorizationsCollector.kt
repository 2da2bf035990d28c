/*
 * Forwards the body of each authorizations response to the wrapped collector, which
 * AuthorizationsFlow supplies.
 */
package com.bramelor.tube.ui.home

import com.bramelor.tube.data.model.Authorization
import com.bramelor.tube.data.model.api.GeneralSuccessResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class AuthorizationsCollector(
    private val collector: FlowCollector<GeneralSuccessResponse<List<Authorization>>?>
) : FlowCollector<Response<GeneralSuccessResponse<List<Authorization>>>> {
    override suspend fun emit(value: Response<GeneralSuccessResponse<List<Authorization>>>) {
        // Unsuccessful responses have a null body, which is passed on as is.
        collector.emit(value.body())
    }
}
