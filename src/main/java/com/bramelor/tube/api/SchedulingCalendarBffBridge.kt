/*
 * Exposes scheduling-calendar fetches to callback-style callers by turning each repository flow
 * into a Job in the owner's lifecycleScope. Each fetch builds a fresh SchedulingCalendarRepository
 * and hands it a lambda that forwards its messages to onFailure. Every emitted calendar goes to
 * onSuccess, and the error handler's message goes to onNetworkFailed. The department fetch first
 * derives a function code and request headers from the same authorization list.
 */
package com.bramelor.tube.api

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bramelor.tube.data.model.Authorizations
import com.bramelor.tube.extention.launchInWithDefaultErrorHandler
import com.bramelor.tube.repository.SchedulingCalendarRepository
import com.bramelor.tube.ta.model.TADeptSchedulingCalendar
import com.bramelor.tube.ta.model.TASchedulingCalendar
import com.bramelor.tube.utils.Utils
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.onEach

/**
 * 透過回呼介面呼叫 [SchedulingCalendarRepository] 取得班表的橋接。
 */
object SchedulingCalendarBffBridge {

    interface Callback {
        fun onSuccess(schedulingCalendar: TASchedulingCalendar)
        fun onFailure(message: String)
        fun onNetworkFailed(message: String?)
    }

    interface DeptCallback {
        fun onSuccess(deptSchedulingCalendar: TADeptSchedulingCalendar)
        fun onFailure(message: String)
        fun onNetworkFailed(message: String?)
    }

    @JvmStatic
    fun fetchSchedulingCalendar(
        lifecycleOwner: LifecycleOwner,
        year: Int,
        month: Int,
        isEdit: Boolean,
        callback: Callback,
    ): Job {
        val flow = SchedulingCalendarRepository().fetchSchedulingCalendars(
            year,
            month,
            isEdit,
            { msg -> callback.onFailure(msg) },
        )
        // Callbacks run inside the collecting coroutine, so onSuccess fires once per calendar the
        // flow emits rather than once per call.
        return flow.onEach { calendar ->
            callback.onSuccess(calendar)
        }.launchInWithDefaultErrorHandler(lifecycleOwner.lifecycleScope) { errorMsg ->
            callback.onNetworkFailed(errorMsg)
        }
    }

    @JvmStatic
    fun fetchDeptSchedulingCalendar(
        lifecycleOwner: LifecycleOwner,
        year: Int,
        month: Int,
        departmentId: String,
        authorizations: List<String>,
        callback: DeptCallback,
    ): Job {
        val repository = SchedulingCalendarRepository()
        // The function code and the headers both come from authorizations, so one list decides
        // both the caller's planner role and what is sent with the request.
        val functionCode = getDeptSchedulingFunctionCode(authorizations)
        val headers = Utils.getHeaders(authorizations)
        val flow = repository.fetchDeptSchedulingCalendars(
            year,
            month,
            departmentId,
            functionCode,
            headers,
            { msg -> callback.onFailure(msg) },
        )
        return flow.onEach { calendar ->
            callback.onSuccess(calendar)
        }.launchInWithDefaultErrorHandler(lifecycleOwner.lifecycleScope) { errorMsg ->
            callback.onNetworkFailed(errorMsg)
        }
    }

    /**
     * Picks the planner role from the strongest work-table role held. Supervisor wins over
     * secretary, and having neither, or passing a null list, gives the CO code.
     */
    @JvmStatic
    fun getDeptSchedulingFunctionCode(authorizations: List<String>?): String {
        // Only the text before the first comma is compared, and an entry with no comma is compared
        // whole; for example "X,read" becomes "X".
        val codes = authorizations.orEmpty().map { it.substringBefore(',') }
        return when {
            Authorizations.WORK_TABLE_SUPERVISOR.authorizationName in codes ->
                Authorizations.SCHEDULE_PLANNER_SUPERVISOR.authorizationName
            Authorizations.WORK_TABLE_SECRETARY.authorizationName in codes ->
                Authorizations.SCHEDULE_PLANNER_SECRETARY.authorizationName
            else -> Authorizations.SCHEDULE_PLANNER_CO.authorizationName
        }
    }
}
