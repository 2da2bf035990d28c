/*
 * Wraps a flow of authorizations responses so that collectors receive the response bodies, or null
 * when a request failed.
 */
package com.bramelor.tube.ui.home

import com.bramelor.tube.data.model.Authorization
import com.bramelor.tube.data.model.api.GeneralSuccessResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class AuthorizationsFlow(
    private val source: Flow<Response<GeneralSuccessResponse<List<Authorization>>>>
) : Flow<GeneralSuccessResponse<List<Authorization>>?> {
    override suspend fun collect(collector: FlowCollector<GeneralSuccessResponse<List<Authorization>>?>) {
        // Collection is delegated to the source each time, with the collector adapted through a
        // new AuthorizationsCollector.
        source.collect(AuthorizationsCollector(collector))
    }
}
