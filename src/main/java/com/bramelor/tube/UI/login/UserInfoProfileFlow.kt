/*
 * Emits the body of every Retrofit response for a user info profile, one per upstream item, so
 * collectors see the parsed payload without the HTTP wrapper.
 */
package com.bramelor.tube.ui.login

import com.bramelor.tube.data.model.api.GeneralSuccessResponse
import com.bramelor.tube.data.model.profile.UserInfoProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class UserInfoProfileFlow(private val upstream: Flow<Response<GeneralSuccessResponse<UserInfoProfile>>>) :
    Flow<GeneralSuccessResponse<UserInfoProfile>?> {

    override suspend fun collect(collector: FlowCollector<GeneralSuccessResponse<UserInfoProfile>?>) {
        upstream.collect {
            // A non-2xx response yields null.
            collector.emit(it.body())
        }
    }
}
