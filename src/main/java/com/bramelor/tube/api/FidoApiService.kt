/*
 * Declares the UAF registration and authentication calls plus queryRegDevice. Each method takes
 * Content-Type as a header parameter that defaults to JSON. No base URL or client is set here, so
 * the paths resolve against whatever Retrofit instance creates this proxy.
 */
package com.bramelor.tube.api

import com.google.gson.JsonObject
import com.bramelor.tube.data.model.api.fido.DoRegResponse
import com.bramelor.tube.data.model.api.fido.GeneralFidoSuccessEmptyResponse
import com.bramelor.tube.data.model.api.fido.GeneralFidoSuccessResponse
import com.bramelor.tube.data.model.api.fido.RequestAuthResponse
import com.bramelor.tube.utils.fido.DoAuthenticaionReq
import com.bramelor.tube.utils.fido.DoRegistrationReq
import com.bramelor.tube.utils.fido.RegistrationRequest
import com.bramelor.tube.utils.fido.RequestAuthReq
import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface FidoApiService {

  /**
   * The registration result is wrapped in GeneralFidoSuccessResponse.
   */
  @POST("uaf/doReg")
  fun doReg(
    @Header("Content-Type") contentType: String = AuthApiService.CONTENT_TYPE_JSON,
    @Body body: DoRegistrationReq
  ): Flow<Response<GeneralFidoSuccessResponse<DoRegResponse>>>

  /**
   * Only a status-style envelope comes back, with no data payload.
   */
  @POST("uaf/doAuth")
  fun doAuth(
    @Header("Content-Type") contentType: String = AuthApiService.CONTENT_TYPE_JSON,
    @Body body: DoAuthenticaionReq
  ): Flow<Response<GeneralFidoSuccessEmptyResponse>>

  /**
   * The payload is an untyped JsonObject, so callers read its fields by name.
   */
  @POST("uaf/requestReg")
  fun requestReg(
    @Header("Content-Type") contentType: String = AuthApiService.CONTENT_TYPE_JSON,
    @Body body: RegistrationRequest
  ): Flow<Response<GeneralFidoSuccessResponse<JsonObject>>>

  @POST("uaf/requestAuth")
  fun requestAuth(
    @Header("Content-Type") contentType: String = AuthApiService.CONTENT_TYPE_JSON,
    @Body body: RequestAuthReq
  ): Flow<Response<GeneralFidoSuccessResponse<RequestAuthResponse>>>

  // 挑戰是否註冊過
  @POST("queryRegDevice")
  fun queryRegDevice(
    @Header("Content-Type") contentType: String = AuthApiService.CONTENT_TYPE_JSON,
    @Body body: RegistrationRequest
  ): Flow<Response<String>>
}
