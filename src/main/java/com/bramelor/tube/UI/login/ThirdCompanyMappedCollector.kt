/*
 * Forwards only the body of each third-company Retrofit response to the wrapped collector, which
 * gets null when the response has no body.
 */
package com.bramelor.tube.ui.login

import com.bramelor.tube.model.ThirdCompany
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class ThirdCompanyMappedCollector(
    private val collector: FlowCollector<ThirdCompany.ThirdCompanyResponse?>
) : FlowCollector<Response<ThirdCompany.ThirdCompanyResponse>> {

    override suspend fun emit(value: Response<ThirdCompany.ThirdCompanyResponse>) {
        collector.emit(value.body())
    }
}
