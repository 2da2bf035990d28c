/*
 * Unwraps each Retrofit response carrying a company configuration collection into its body, one
 * emission per response in upstream order.
 */
package com.bramelor.tube.ui.login

import com.bramelor.tube.data.model.api.GeneralSuccessResponse
import com.bramelor.tube.model.CompanyConfiguration.CompanyConfigurationCollection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class CompanySkinFlow(private val upstream: Flow<Response<GeneralSuccessResponse<CompanyConfigurationCollection>>>) :
    Flow<GeneralSuccessResponse<CompanyConfigurationCollection>?> {

    override suspend fun collect(collector: FlowCollector<GeneralSuccessResponse<CompanyConfigurationCollection>?>) {
        upstream.collect {
            // A non-2xx response has a null body, so it is passed on as null.
            collector.emit(it.body())
        }
    }
}
