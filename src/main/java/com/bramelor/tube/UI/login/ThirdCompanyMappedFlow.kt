/*
 * Exposes a flow of third-company responses as a flow of their bodies, or null. Upstream is
 * collected through ThirdCompanyMappedCollector only when this flow itself is collected.
 */
package com.bramelor.tube.ui.login

import com.bramelor.tube.model.ThirdCompany
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class ThirdCompanyMappedFlow(
    private val upstream: Flow<Response<ThirdCompany.ThirdCompanyResponse>>
) : Flow<ThirdCompany.ThirdCompanyResponse?> {

    override suspend fun collect(collector: FlowCollector<ThirdCompany.ThirdCompanyResponse?>) {
        upstream.collect(ThirdCompanyMappedCollector(collector))
    }
}
