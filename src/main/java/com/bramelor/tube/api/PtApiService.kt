/*
 * Declares the attendance endpoints on the pt base URL: settings, configuration and location
 * lookups, punch submissions, shift and work-time updates, and leave-type queries. Every method
 * returns a Flow of the raw Retrofit Response wrapping a GeneralSuccessResponse, so callers check
 * the status before reading the payload. Calls that need authorization send FunctionCode and
 * ActionCode headers, most filled from Authorizations by default. updateShiftSchedule and
 * updateWorkTime make the caller choose the function code, and fetchDeptSchedulingCalendars takes
 * whatever headers the caller puts in its map. All paths but one start with a slash and so replace
 * the path of the base URL.
 */
package com.bramelor.tube.api

import com.bramelor.tube.data.model.Authorizations
import com.bramelor.tube.data.model.GlobalConfigs
import com.bramelor.tube.data.model.MayoLocation
import com.bramelor.tube.data.model.TAEmployeeAttendanceSettings
import com.bramelor.tube.data.model.TAEmployeeRole
import com.bramelor.tube.data.model.Timescale
import com.bramelor.tube.data.model.api.GeneralSuccessResponse
import com.bramelor.tube.data.model.punchCard.AttendanceHistory
import com.bramelor.tube.data.model.punchCard.CheckInExtendWorkHourRule
import com.bramelor.tube.data.model.punchCard.ExtendWorkMatter
import com.bramelor.tube.data.model.punchCard.PunchedType
import com.bramelor.tube.data.model.schedulingCalendar.Scheduling
import com.bramelor.tube.ta.model.IndividualMonthLeaveTypes
import com.bramelor.tube.ta.model.TADeptSchedulingCalendar
import com.bramelor.tube.ta.model.TAEmployeeScheduling
import com.bramelor.tube.ta.model.TAOfflineRecord
import com.bramelor.tube.ta.model.request.TAPunchRequest
import com.bramelor.tube.ta.model.response.TAEmployeeLatestClockedHistory
import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface PtApiService {

    /**
     * The flag defaults to true, so a plain call asks for the day start time; passing false still
     * sends the parameter, now set to false.
     */
    @GET("/api/EmployeeAttendanceSettings")
    fun fetchEmployeeAttendanceSettings(
        @Query(value = "GetDayStartTime")
        getDayStartTime: Boolean = true
    ): Flow<Response<GeneralSuccessResponse<TAEmployeeAttendanceSettings>>>

    @GET("/api/GlobalConfigs")
    fun fetchGlobalConfigs(): Flow<Response<GeneralSuccessResponse<GlobalConfigs>>>

    @GET("/api/timeScales")
    fun fetchTimescales(): Flow<Response<GeneralSuccessResponse<List<Timescale>>>>

    /**
     * The headers come from the caller's map rather than fixed parameters, so the caller picks the
     * authorization codes here; year and month go out as plain integers, for example month=3.
     */
    @GET("/api/EmployeeCalendars/deptScheduling")
    fun fetchDeptSchedulingCalendars(
        @HeaderMap headers: Map<String, String>,
        @Query("year") year: Int,
        @Query("month") month: Int,
        @Query("departmentId") departmentId: String
    ): Flow<Response<GeneralSuccessResponse<TADeptSchedulingCalendar>>>

    /**
     * Returns the location type as a bare String inside the wrapper, which fetchUseLocationType
     * below also requests.
     */
    @GET("/api/checkIn/mUseLocationType")
    fun fetchMapLocationType(): Flow<Response<GeneralSuccessResponse<String>>>

    /**
     * gpsType is sent unchanged as the gpstype query parameter and selects which enabled locations
     * come back.
     */
    @GET("/api/locations/AppEnableList")
    fun fetchLocationAppEnableList(@Query("gpstype") gpsType: String): Flow<Response<GeneralSuccessResponse<List<MayoLocation>>>>

    @GET("/api/ModuleRoleEmployees")
    fun fetchEmployeeRole(): Flow<Response<GeneralSuccessResponse<TAEmployeeRole>>>

    /**
     * FunctionCode defaults to FUNCTION_CODE_NONE here, unlike the punch calls, which default to a
     * punch function code.
     */
    @GET("/api/checkin/punchedType")
    fun fetchPunchedType(
        @Header("FunctionCode") functionCode: String =
            Authorizations.FUNCTION_CODE_NONE.authorizationName,
        @Header("ActionCode") actionCode: String =
            Authorizations.ACTION_CODE_DEFAULT.authorizationName
    ): Flow<Response<GeneralSuccessResponse<PunchedType>>>

    /**
     * The location and travel punches share headers, request type and response type, and only the
     * path tells the server which kind of punch it is.
     */
    @POST("/api/checkin/punch/locate")
    fun punchCardLocate(
        @Header("FunctionCode") functionCode: String =
            Authorizations.FUNCTION_CODE_LOCATION_PUNCH.authorizationName,
        @Header("ActionCode") actionCode: String =
            Authorizations.ACTION_CODE_DEFAULT.authorizationName,
        @Body body: TAPunchRequest
    ): Flow<Response<GeneralSuccessResponse<AttendanceHistory>>>

    /**
     * The body follows two defaulted headers, so callers that keep the defaults pass body by name.
     */
    @POST("/api/checkin/punch/travel")
    fun punchCardTravel(
        @Header("FunctionCode") functionCode: String =
            Authorizations.FUNCTION_CODE_LOCATION_PUNCH.authorizationName,
        @Header("ActionCode") actionCode: String =
            Authorizations.ACTION_CODE_DEFAULT.authorizationName,
        @Body body: TAPunchRequest
    ): Flow<Response<GeneralSuccessResponse<AttendanceHistory>>>

    /**
     * FunctionCode has no default, so every caller must supply it; the request body is a
     * Scheduling, but the server answers with a SchedulingApiModel.
     */
    @PUT("/api/EmployeeCalendars/shiftSchedule")
    fun updateShiftSchedule(
        @Header("FunctionCode") functionCode: String,
        @Header("ActionCode") actionCode: String =
            Authorizations.ACTION_CODE_DEFAULT.authorizationName,
        @Body body: Scheduling
    ): Flow<Response<GeneralSuccessResponse<TAEmployeeScheduling.SchedulingApiModel>>>

    /**
     * Unlike updateShiftSchedule, this sends and receives the same SchedulingApiModel type, so a
     * caller can send back what it received after editing the work time.
     */
    @PUT("/api/EmployeeCalendars/workTime")
    fun updateWorkTime(
        @Header("FunctionCode") functionCode: String,
        @Header("ActionCode") actionCode: String =
            Authorizations.ACTION_CODE_DEFAULT.authorizationName,
        @Body body: TAEmployeeScheduling.SchedulingApiModel
    ): Flow<Response<GeneralSuccessResponse<TAEmployeeScheduling.SchedulingApiModel>>>

    /**
     * This path has no leading slash, so Retrofit appends it to the base URL's path instead of
     * replacing it; it reaches the same address as fetchMapLocationType only when ptUrl ends in
     * /api/.
     */
    @GET("checkIn/mUseLocationType")
    fun fetchUseLocationType(): Flow<Response<GeneralSuccessResponse<String>>>

    @GET("/api/checkin/LatestClockedHistory")
    fun fetchLatestClockedHistory(
    ): Flow<Response<GeneralSuccessResponse<TAEmployeeLatestClockedHistory>>>

    /**
     * The QR-code punch posts a TAOfflineRecord rather than a TAPunchRequest, and it is the only
     * method here whose ActionCode defaults to ACTION_CODE_NONE.
     */
    @POST("/api/checkIn/punch/app")
    fun punchWithQRCode(
        @Header("FunctionCode") functionCode: String =
            Authorizations.FUNCTION_CODE_QR_CODE_PUNCH.authorizationName,
        @Header("ActionCode") actionCode: String =
            Authorizations.ACTION_CODE_NONE.authorizationName,
        @Body body: TAOfflineRecord
    ): Flow<Response<GeneralSuccessResponse<AttendanceHistory>>>

    @GET("/api/CheckInExtendWorkHourRule/GetWithReason")
    fun fetchCheckInExtendWorkHourRule(): Flow<Response<GeneralSuccessResponse<CheckInExtendWorkHourRule>>>

    @GET("/api/label/form/checkin-matter")
    fun fetchExtendWorkMatter(): Flow<Response<GeneralSuccessResponse<ExtendWorkMatter>>>

    /**
     * startDate and endDate are sent as strings already formatted by the caller; because they
     * follow two defaulted headers, callers must pass them by name.
     */
    @GET("/api/individualMonthLeaveTypes/AvailableMonthLeave/edit")
    fun fetchindividualMonthLeaveTypes(
        @Header("FunctionCode") functionCode: String =
            Authorizations.FUNCTION_CODE_WORK_TABLE.authorizationName,
        @Header("ActionCode") actionCode: String =
            Authorizations.ACTION_CODE_DEFAULT.authorizationName,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String
    ): Flow<Response<GeneralSuccessResponse<List<IndividualMonthLeaveTypes>>>>
}
