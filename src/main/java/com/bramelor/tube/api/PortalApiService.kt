/*
 * Declares the single portal call that fetches a RefreshToken, with response_type=id_token fixed
 * in the path.
 */
package com.bramelor.tube.api

import com.bramelor.tube.data.model.login.RefreshToken
import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import retrofit2.http.GET

interface PortalApiService {

    @GET("/api/auth/refreshtoken?response_type=id_token")
    fun refreshToken(
    ): Flow<Response<RefreshToken>>
}
