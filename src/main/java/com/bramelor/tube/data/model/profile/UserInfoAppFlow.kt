/*
 * Turns a flow of Retrofit responses into a flow of their bodies by collecting the upstream
 * through a UserInfoAppCollector adapter.
 */
package com.bramelor.tube.data.model.profile

import com.bramelor.tube.data.model.api.GeneralSuccessResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class UserInfoAppFlow(private val upstream: Flow<Response<GeneralSuccessResponse<UserInfoProfile>>>) :
    Flow<GeneralSuccessResponse<UserInfoProfile>?> {
    /**
     * Each collect starts a fresh upstream collection, and every response emitted becomes exactly
     * one nullable body value, in the same order.
     */
    override suspend fun collect(collector: FlowCollector<GeneralSuccessResponse<UserInfoProfile>?>) {
        upstream.collect(UserInfoAppCollector<Any?>(collector))
    }
}
