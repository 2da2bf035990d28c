/*
 * Declares the BFF endpoints for GPS and IP clock-in, employee and department scheduling
 * calendars, and clock-in settings. Most calls send FunctionCode and ActionCode headers with
 * defaults from Authorizations, so Kotlin callers usually supply only the body or query.
 * fetchDeptSchedulingCalendars needs FunctionCode from the caller. All paths are relative and
 * resolve under the bff base URL, and the calendar calls carry @PascalCaseResponse for the
 * matching converter registered in the builder.
 */
package com.bramelor.tube.api

import com.bramelor.tube.api.converter.PascalCaseResponse
import com.bramelor.tube.data.model.Authorizations
import com.bramelor.tube.data.model.IPEnableListRes
import com.bramelor.tube.data.model.api.GeneralSuccessResponse
import com.bramelor.tube.data.model.api.GeneralSuccessResponse2
import com.bramelor.tube.data.model.punchCard.AttendanceHistory
import com.bramelor.tube.data.model.schedulingCalendar.SchedulingCalendar
import com.bramelor.tube.ta.model.TADeptSchedulingCalendar
import com.bramelor.tube.ta.model.TASchedulingCalendar
import com.bramelor.tube.ta.model.request.TAPunchRequest
import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface BffApiService {

  /**
   * Default argument values work only for Kotlin callers; Java callers must pass both headers.
   */
  @POST("clockInOut/gps")
  fun punchCardLocate(
    @Header("FunctionCode") authFunction: String = Authorizations.FUNCTION_CODE_LOCATION_PUNCH.authorizationName,
    @Header("ActionCode") authAction: String = Authorizations.ACTION_CODE_DEFAULT.authorizationName,
    @Body body: TAPunchRequest
  ): Flow<Response<GeneralSuccessResponse<AttendanceHistory>>>

  /**
   * Takes the same TAPunchRequest as punchCardLocate, but uses a different path and FunctionCode.
   */
  @POST("clockInOut/ip")
  fun punchCardIP(
    @Header("FunctionCode") authFunction: String = Authorizations.FUNCTION_CODE_IP_PUNCH.authorizationName,
    @Header("ActionCode") authAction: String = Authorizations.ACTION_CODE_DEFAULT.authorizationName,
    @Body body: TAPunchRequest
  ): Flow<Response<GeneralSuccessResponse<AttendanceHistory>>>

  @PascalCaseResponse
  @GET("calendars/employees/scheduling/temp")
  fun fetchSchedulingCalendars(
    @Header("FunctionCode") authFunction: String = Authorizations.FUNCTION_CODE_WORK_TABLE.authorizationName,
    @Header("ActionCode") authAction: String = Authorizations.ACTION_CODE_DEFAULT.authorizationName,
    @Query("year") year: Int,
    @Query("month") month: Int
  ): Flow<Response<GeneralSuccessResponse<TASchedulingCalendar>>>

  /**
   * Sends the same request as fetchSchedulingCalendars (same path, headers and query) but decodes
   * it into SchedulingCalendar instead of TASchedulingCalendar.
   */
  @PascalCaseResponse
  @GET("calendars/employees/scheduling/temp")
  fun fetchSchedulingCalendars2(
    @Header("FunctionCode") authFunction: String = Authorizations.FUNCTION_CODE_WORK_TABLE.authorizationName,
    @Header("ActionCode") authAction: String = Authorizations.ACTION_CODE_DEFAULT.authorizationName,
    @Query("year") year: Int,
    @Query("month") month: Int
  ): Flow<Response<GeneralSuccessResponse<SchedulingCalendar>>>

  /**
   * Same headers and query as the temp calendar, but the path has no "/temp".
   */
  @PascalCaseResponse
  @GET("calendars/employees/scheduling")
  fun fetchSchedulingCalendarsEdit(
    @Header("FunctionCode") authFunction: String = Authorizations.FUNCTION_CODE_WORK_TABLE.authorizationName,
    @Header("ActionCode") authAction: String = Authorizations.ACTION_CODE_DEFAULT.authorizationName,
    @Query("year") year: Int,
    @Query("month") month: Int
  ): Flow<Response<GeneralSuccessResponse<TASchedulingCalendar>>>

  /**
   * 部門排班表，authFunction 沒有預設值，由呼叫端帶入
   */
  @PascalCaseResponse
  @GET("calendars/departments/employee")
  fun fetchDeptSchedulingCalendars(
    @Header("FunctionCode") authFunction: String,
    @Header("ActionCode") authAction: String = Authorizations.ACTION_CODE_DEFAULT.authorizationName,
    @Query("departmentIds") departmentIds: String,
    @Query("startDate") startDate: String,
    @Query("endDate") endDate: String,
    @Query("isShowAllEmployees") isShowAllEmployees: Boolean = true,
    @Query("group") group: String = "TW",
    @Query("workHoursType") workHoursType: String = "StandardWorkHours",
  ): Flow<Response<GeneralSuccessResponse<List<TADeptSchedulingCalendar>>>>

  /**
   * Takes no parameters, so no FunctionCode or ActionCode headers are sent, unlike the punch
   * calls.
   */
  @GET("clockInOut/location")
  fun fetchIPEnableList(
  ): Flow<Response<IPEnableListRes>>

  @GET("clockInOut/useNew")
  fun fetchUseNew(
  ): Flow<Response<GeneralSuccessResponse2<Boolean>>>
}
