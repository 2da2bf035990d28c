/*
 * Presents a flow of Retrofit contact responses as a flow of their bodies.
 */
package com.bramelor.tube.data.model.profile

import com.bramelor.tube.data.model.api.GeneralSuccessResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class ContactFlow (private val flow: Flow<Response<GeneralSuccessResponse<MyDataContact>>>): Flow<GeneralSuccessResponse<MyDataContact>?> {

    override suspend fun collect(collector: FlowCollector<GeneralSuccessResponse<MyDataContact>?>) {
        // Responses pass one by one, in upstream order, through ContactCollector, and exceptions
        // from upstream propagate unchanged.
        flow.collect(ContactCollector(collector))
    }

}
