/*
 * Strips the Retrofit wrapper from each user-info response and emits the body, preserving upstream
 * order.
 */
package com.bramelor.tube.ui.login

import com.bramelor.tube.data.model.api.GeneralSuccessResponse
import com.bramelor.tube.data.model.profile.UserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class UserInfoFlow(private val upstream: Flow<Response<GeneralSuccessResponse<UserInfo>>>) :
    Flow<GeneralSuccessResponse<UserInfo>?> {

    override suspend fun collect(collector: FlowCollector<GeneralSuccessResponse<UserInfo>?>) {
        upstream.collect {
            // body() is null for non-2xx responses, so collectors must handle null.
            collector.emit(it.body())
        }
    }
}
