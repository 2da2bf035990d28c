/*
 * Declares the payroll notice endpoints, each returning a Flow of the raw Retrofit Response so a
 * caller can check the HTTP status before unwrapping the GeneralSuccessResponse body. Every path
 * starts with a slash, so Retrofit keeps only the host of the base URL and replaces any path it
 * carries. Some calls send FunctionCode and ActionCode headers filled from Authorizations by
 * default.
 */
package com.bramelor.tube.api

import com.bramelor.tube.data.model.Authorizations
import com.bramelor.tube.data.model.api.GeneralSuccessResponse
import com.bramelor.tube.data.model.api.SalaryDetailFidoRequest
import com.bramelor.tube.data.model.api.SalaryDetailRequest
import com.bramelor.tube.data.model.salary.SalaryDetail
import com.bramelor.tube.data.model.salary.SalarySummary
import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT

interface PayrollApiService {

    /**
     * The password variant sends only a body, with no authorization headers, unlike the Fido
     * variant below.
     */
    @POST("/api/PayrollNotices/Detail/Password")
    fun fetchSalaryDetail(
        @Body requestBody: SalaryDetailRequest
    ): Flow<Response<GeneralSuccessResponse<SalaryDetail>>>

    /**
     * The body comes after two defaulted headers, so a Kotlin caller that relies on the defaults
     * must pass requestBody by name.
     */
    @POST("/api/PayrollNotices/Detail/Fido")
    fun fetchSalaryDetailFido(
        @Header("FunctionCode") functionCode: String =
            Authorizations.FIDO_SWITCH_APP.authorizationName,
        @Header("ActionCode") actionCode: String =
            Authorizations.ACTION_CODE_DEFAULT.authorizationName,
        @Body requestBody: SalaryDetailFidoRequest
    ): Flow<Response<GeneralSuccessResponse<SalaryDetail>>>

    @GET("/api/PayrollNotices/MessageCount")
    fun getPRUnReadCount(): Flow<Response<GeneralSuccessResponse<Int>>>

    /**
     * With Void as the body type, Retrofit reads no body and yields null, so success is judged
     * only from the status code.
     */
    @PUT("/api/PayrollNotices/IsViewedAll")
    fun readAll(): Flow<Response<Void>>

    /**
     * Listing summaries defaults FunctionCode to SALARY_PERSONAL_INFO_PRINT and sends no query, so
     * the list is scoped only by the headers and the session.
     */
    @GET("/api/PayrollNotices")
    fun fetchSalarySummaryList(
        @Header("FunctionCode") functionCode: String =
            Authorizations.SALARY_PERSONAL_INFO_PRINT.authorizationName,
        @Header("ActionCode") actionCode: String =
            Authorizations.ACTION_CODE_DEFAULT.authorizationName
    ): Flow<Response<GeneralSuccessResponse<List<SalarySummary>>>>
}
