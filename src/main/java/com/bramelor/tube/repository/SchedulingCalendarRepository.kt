/*
 * Loads a month's scheduling calendars as flows of parsed payloads and reports failures through a
 * string callback instead of emitting. Each public method calls a BFF endpoint and passes its
 * response flow through bffData, which drops responses with no body data. The department method
 * alone falls back to the PT API when the BFF answers 401. It then stamps the requested
 * department, year and month onto whatever either source emits.
 */
package com.bramelor.tube.repository

import com.bramelor.tube.api.BffApiService
import com.bramelor.tube.api.PtApiService
import com.bramelor.tube.api.bffApiService
import com.bramelor.tube.api.ptApiService
import com.bramelor.tube.data.model.api.GeneralSuccessResponse
import com.bramelor.tube.data.model.schedulingCalendar.SchedulingCalendar
import com.bramelor.tube.extention.onApiFailed
import com.bramelor.tube.extention.onBffApiFailed
import com.bramelor.tube.ta.model.TADeptSchedulingCalendar
import com.bramelor.tube.ta.model.TASchedulingCalendar
import java.time.YearMonth
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import retrofit2.Response

class SchedulingCalendarRepository(
    private val bffApi: BffApiService = bffApiService,
    internal val ptApi: PtApiService = ptApiService,
) {
    fun fetchSchedulingCalendars(
        year: Int,
        month: Int,
        isEditing: Boolean = false,
        onFailed: (String) -> Unit
    ): Flow<TASchedulingCalendar> {
        // isEditing only selects which BFF endpoint is called; both variants are unwrapped the
        // same way.
        val bffFlow = if (isEditing) {
            bffApi.fetchSchedulingCalendarsEdit(year = year, month = month)
        } else {
            bffApi.fetchSchedulingCalendars(year = year, month = month)
        }
        return bffFlow.bffData(onFailed)
    }

    fun fetchSchedulingCalendars2(
        year: Int,
        month: Int,
        onFailure: (String) -> Unit
    ): Flow<SchedulingCalendar> {
        return bffApi.fetchSchedulingCalendars2(year = year, month = month).bffData(onFailure)
    }

    fun fetchDeptSchedulingCalendars(
        year: Int,
        month: Int,
        departmentId: String,
        bffFunctionCode: String,
        ptHeaders: Map<String, String>,
        onFailure: (String) -> Unit
    ): Flow<TADeptSchedulingCalendar> {
        // YearMonth.of throws for a month outside 1..12; atDay(1) and atEndOfMonth() give ISO date
        // strings for the first and last day, so month length and leap years come from YearMonth.
        val yearMonth = YearMonth.of(year, month)
        return flow {
            bffApi.fetchDeptSchedulingCalendars(
                authFunction = bffFunctionCode,
                departmentIds = departmentId,
                startDate = yearMonth.atDay(1).toString(),
                endDate = yearMonth.atEndOfMonth().toString()
            ).collect { response ->
                // Unauthorized on the BFF endpoint: fall back to the PT API
                if (response.code() == HTTP_UNAUTHORIZED) {
                    // The error body is unused, so it is closed before switching to the PT
                    // request.
                    response.errorBody()?.close()
                    emitAll(
                        ptApi.fetchDeptSchedulingCalendars(
                            headers = ptHeaders,
                            year = year,
                            month = month,
                            departmentId = departmentId
                        ).ptData(onFailure)
                    )
                } else {
                    // The BFF returns a list: take the entry whose departmentId matches ignoring
                    // case, else the first entry, else an empty default, so each successful
                    // response emits one value.
                    emitAll(
                        flowOf(response)
                            .bffData(onFailure)
                            .map { list ->
                                list.find { it.departmentId.equals(departmentId, ignoreCase = true) }
                                    ?: list.firstOrNull()
                                    ?: TADeptSchedulingCalendar()
                            }
                    )
                }
            }
        }.map {
            // Runs for both sources and overwrites their fields; month is stored zero-based, so a
            // request for month 3 stores 2.
            it.departmentId = departmentId
            it.year = year
            it.month = month - 1
            it
        }
    }

    /**
     * Failed responses go to onFailure with displayMessage; responses whose body or data is null
     * are filtered out, so they emit nothing.
     */
    private fun <T> Flow<Response<GeneralSuccessResponse<T>>>.bffData(onFailure: (String) -> Unit): Flow<T> =
        onBffApiFailed { response ->
            onFailure(response.displayMessage)
        }.map { it.body()?.data }.filterNotNull()

    /**
     * Same unwrapping as bffData but for PT errors, reporting error.title.
     */
    private fun <T> Flow<Response<GeneralSuccessResponse<T>>>.ptData(onFailure: (String) -> Unit): Flow<T> =
        onApiFailed { response ->
            onFailure(response.error.title)
        }.map { it.body()?.data }.filterNotNull()

    private companion object {
        const val HTTP_UNAUTHORIZED = 401
    }
}
