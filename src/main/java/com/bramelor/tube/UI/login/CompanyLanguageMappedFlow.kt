/*
 * Wraps a flow of Retrofit responses so that collectors receive each response's body, or null. It
 * collects upstream through CompanyLanguageMappedCollector, and nothing runs until collect is
 * called.
 */
package com.bramelor.tube.ui.login

import com.bramelor.tube.data.model.api.GeneralSuccessResponse
import com.bramelor.tube.model.CompanyParametersDataList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class CompanyLanguageMappedFlow(
    private val upstream: Flow<Response<GeneralSuccessResponse<CompanyParametersDataList>>>
) : Flow<GeneralSuccessResponse<CompanyParametersDataList>?> {

    override suspend fun collect(collector: FlowCollector<GeneralSuccessResponse<CompanyParametersDataList>?>) {
        upstream.collect(CompanyLanguageMappedCollector(collector))
    }
}
