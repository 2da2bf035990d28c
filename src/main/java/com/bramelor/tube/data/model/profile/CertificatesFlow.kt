/*
 * Exposes a flow of Retrofit certificate responses as a flow of their nullable bodies.
 */
package com.bramelor.tube.data.model.profile

import com.bramelor.tube.data.model.api.GeneralSuccessResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class CertificatesFlow(private val flow: Flow<Response<GeneralSuccessResponse<List<Certificate>>>>): Flow<GeneralSuccessResponse<List<Certificate>>?> {

    override suspend fun collect(collector: FlowCollector<GeneralSuccessResponse<List<Certificate>>?>) {
        // Each call to collect collects the upstream once and passes every response, in order,
        // through CertificatesCollector.
        flow.collect(CertificatesCollector(collector))
    }

}
