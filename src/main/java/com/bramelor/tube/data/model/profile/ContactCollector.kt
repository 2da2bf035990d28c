/*
 * Adapts a collector of contact bodies to accept Retrofit responses that carry a single
 * MyDataContact.
 */
package com.bramelor.tube.data.model.profile

import com.bramelor.tube.data.model.api.GeneralSuccessResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class ContactCollector(private val collector: FlowCollector<GeneralSuccessResponse<MyDataContact>?>): FlowCollector<Response<GeneralSuccessResponse<MyDataContact>>> {

    override suspend fun emit(value: Response<GeneralSuccessResponse<MyDataContact>>) {
        // Null reaches downstream when the response failed or had no body.
        collector.emit(value.body())
    }

}
