/*
 * Maps each Retrofit ID-token response to its body; unsuccessful responses become null.
 */
package com.bramelor.tube.ui.login

import com.bramelor.tube.data.model.login.IdToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class IdTokenFlow(private val upstream: Flow<Response<IdToken>>) : Flow<IdToken?> {

    override suspend fun collect(collector: FlowCollector<IdToken?>) {
        // Upstream exceptions propagate to the collector unchanged.
        upstream.collect {
            collector.emit(it.body())
        }
    }
}
