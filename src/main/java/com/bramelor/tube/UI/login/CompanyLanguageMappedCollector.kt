/*
 * Adapts a collector of parsed bodies so it can receive Retrofit responses: it passes on only each
 * response's body, which is null when there is none, such as for an unsuccessful call.
 */
package com.bramelor.tube.ui.login

import com.bramelor.tube.data.model.api.GeneralSuccessResponse
import com.bramelor.tube.model.CompanyParametersDataList
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class CompanyLanguageMappedCollector(
    private val collector: FlowCollector<GeneralSuccessResponse<CompanyParametersDataList>?>
) : FlowCollector<Response<GeneralSuccessResponse<CompanyParametersDataList>>> {
    override suspend fun emit(value: Response<GeneralSuccessResponse<CompanyParametersDataList>>) {
        collector.emit(value.body())
    }

}
