/*
 * Declares the auth endpoints for token login, password change and recovery, external directory
 * login and the sd value. Each returns a Flow of the raw Response, so callers check the status and
 * body themselves. Paths with a leading "/" replace any path on the base URL, while the
 * "api/App/..." paths are appended to it. The companion constants also set Content-Type headers in
 * other services.
 */
package com.bramelor.tube.api

import com.bramelor.tube.data.model.api.GeneralSuccessResponse
import com.bramelor.tube.data.model.login.ExternalADLoingReq
import com.bramelor.tube.data.model.login.ExternalAccount
import com.bramelor.tube.data.model.login.ExternalAccountNew
import com.bramelor.tube.data.model.login.ExternalAccountReq
import com.bramelor.tube.data.model.login.LoginResponse
import com.bramelor.tube.data.model.login.SetForgotPassVerifyCodeData
import com.bramelor.tube.data.model.login.SetPasswordData
import com.bramelor.tube.data.model.login.UpdatePasswordData
import com.bramelor.tube.model.SDValueResponse
import com.bramelor.tube.model.ThirdCompany
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface AuthApiService {
  /**
   * Form-encoded token request. grant_type defaults to "password", so callers normally pass only
   * the credentials and the time/hash pair.
   */
  @FormUrlEncoded
  @Headers("Content-Type: $CONTENT_TYPE_FORM_DATA")
  @POST("/Token?_sd=hrm")
  fun login(
    @Query("time") timestamp: Long,
    @Query("hash") hash: String,
    @Field("username") username: String,
    @Field("password") password: String,
    @Field("grant_type") grantType: String = "password"
  ): Flow<Response<LoginResponse>>

  /**
   * Uses the same token endpoint as login, but the caller builds the whole RequestBody, so its
   * encoding has to match the form Content-Type declared here.
   */
  @Headers("Content-Type: $CONTENT_TYPE_FORM_DATA")
  @POST("/Token?_sd=hrm")
  fun fidoLogin(
    @Query("time") timestamp: Long,
    @Query("hash") hash: String,
    @Body body: RequestBody
  ): Flow<Response<LoginResponse>>

  /**
   * The token is sent as the Authorization header exactly as given; nothing here adds
   * PRE_AUTHORIZATION. Response<Void> means only the status is useful.
   */
  @Headers("Content-Type: " + CONTENT_TYPE_JSON)
  @POST("/api/accountapi/ActiveHRM")
  fun updatePassword(
    @Header(KEY_AUTHORIZATION) token: String,
    @Query("time") timestamp: Long,
    @Query("hash") hash: String,
    @Body updatePasswordRequest: UpdatePasswordData
  ): Flow<Response<Void>>

  @GET("/api/accountapi/ExternalADLogin")
  fun fetchExternalAccount(
    @Query("domain") domain: String,
    @Query("returnUrl") returnUrl: String
  ): Flow<Response<GeneralSuccessResponse<ExternalAccount>>>

  /**
   * The String result is the raw body text, because the scalars converter takes String before
   * Gson.
   */
  @Headers("Content-Type: " + CONTENT_TYPE_JSON)
  @POST("/api/AccountApi/CheckSetPasswordVerifiledCode")
  fun checkSetForgotPassVerifyCode(
    @Body setForgotPassVerifyCodeData: SetForgotPassVerifyCodeData
  ): Flow<Response<String>>

  @Headers("Content-Type: " + CONTENT_TYPE_JSON)
  @POST("/api/AccountApi/SetPassword/App")
  fun setPassword(
    @Body setPasswordData: SetPasswordData
  ): Flow<Response<String>>

  /**
   * ModuleCode defaults to "APP"; lang is sent as the caller passes it.
   */
  @FormUrlEncoded
  @Headers("Content-Type: " + CONTENT_TYPE_FORM_DATA)
  @POST("/api/AccountApi/ForgetUserPassword")
  fun sendForgotPassVerifyCode(
    @Field("userName") userName: String,
    @Field("lang") lang: String,
    @Field("ModuleCode") moduleCode: String = "APP"
  ): Flow<Response<String>>

  /**
   * The code is placed in the URL path; only a GET is made, with no body.
   */
  @GET("/api/trigger/GetQProcessResult/{code}")
  fun loginThirdCompany(@Path("code") code: String): Flow<Response<ThirdCompany.ThirdCompanyResponse>>

  /**
   * token is nullable, and Retrofit leaves out a form field whose value is null.
   */
  @FormUrlEncoded
  @Headers("Content-Type: $CONTENT_TYPE_FORM_DATA")
  @POST("/api/sysconfig/sd")
  fun postSdValue(
    @Field("token") token: String?
  ): Flow<Response<SDValueResponse>>

  /**
   * Because there is no leading slash, this path is appended to authUrl's own path instead of
   * replacing it.
   */
  @Headers("Content-Type: " + CONTENT_TYPE_JSON)
  @POST("api/App/AccountApi/ExternalADLogin")
  fun fetchExternalAccountNew(
    @Body externalAccountReq: ExternalAccountReq
  ): Flow<Response<GeneralSuccessResponse<ExternalAccountNew>>>

  @Headers("Content-Type: " + CONTENT_TYPE_JSON)
  @POST("api/App/AccountApi/ExternalADLoginResult/V2")
  fun fetchExternalADLoginResult(
    @Body externalAccountReq: ExternalADLoingReq
  ): Flow<Response<GeneralSuccessResponse<String>>>

  companion object {
    private const val KEY_AUTHORIZATION = "Authorization"

    const val CONTENT_TYPE_JSON = "application/json"
    const val CONTENT_TYPE_FORM_DATA = "application/x-www-form-urlencoded"
    const val TEXTPLAIN = "text/plain"

    // Includes the trailing space, so a raw token can be appended directly to form the
    // Authorization value.
    const val PRE_AUTHORIZATION = "Bearer "
  }
}
