/*
 * Backs a screen for editing one person's monthly shift schedule. It loads a month from
 * SchedulingCalendarRepository, caches each month it receives under a year*100+month key, and
 * publishes the month being viewed through currentSchedule. Edits to shifts or work times go to
 * ptApiService, are applied locally, and then trigger a full reload of the month. The UI assigns
 * the callback lambdas, which run after data changes, and it asks the day predicates for calendar
 * decoration. All of those predicates resolve the day through getSelectedTaCalendar against
 * currentSchedule.
 */
package com.bramelor.tube.ui.personalScheduling

import android.content.DialogInterface
import android.util.SparseArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramelor.tube.TubeApp
import com.bramelor.tube.api.ptApiService
import com.bramelor.tube.data.model.Authorizations
import com.bramelor.tube.data.model.schedulingCalendar.Scheduling
import com.bramelor.tube.data.model.schedulingCalendar.SchedulingStatus
import com.bramelor.tube.extention.launchInWithDefaultErrorHandler
import com.bramelor.tube.extention.onApiFailed
import com.bramelor.tube.repository.SchedulingCalendarRepository
import com.bramelor.tube.ta.model.IndividualMonthLeaveTypes
import com.bramelor.tube.ta.model.TAEmployeeScheduling
import com.bramelor.tube.ta.model.TASchedulingCalendar
import com.bramelor.tube.ta.model.TAShiftScheduling
import com.bramelor.tube.ui.scheduling.ShiftsEditingViewModel
import com.prolificinteractive.materialcalendarview.CalendarDay
import java.util.Calendar
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class PersonalSchedulingEditViewModel : ViewModel(), ShiftsEditingViewModel {

    override var isArrangeLeave: Boolean = false

    var isClear = false
    override var shiftEditingOptionSelected: TAShiftScheduling? = null

    override var shiftEditingOptionSelectedPos: Int = 0

    /**
     * Sets the mode flag before posting the list, so observers of shiftEditingOptions read a
     * matching isArrangeLeave. The selected position is not reset, so it may point past the end of
     * the new list.
     */
    fun updateShiftEditingOptions(
        isArrangeLeave: Boolean,
        shifts: List<TAShiftScheduling>
    ) {
        this.isArrangeLeave = isArrangeLeave
        this.shiftEditingOptions.value = shifts
    }

    /**
     * Stores the selection before calling the UI callbacks, because the calendar redraw reads
     * getSelectedShift through isDisableDay and the other predicates.
     */
    override fun selectShiftEditingOption(position: Int, shiftScheduling: TAShiftScheduling) {
        shiftEditingOptionSelectedPos = position
        shiftEditingOptionSelected = shiftScheduling
        showShiftsEmployee()
        showShiftsCalendar()
        updateTopPanelHours()
        notifyShiftEditing()
    }

    fun getSelectedShift(): TAShiftScheduling? {
        return shiftEditingOptionSelected
    }

    /**
     * UI hooks default to no-ops, so any call made before the view assigns them does nothing.
     */
    var dismissLoadDialog: () -> Unit = {}

    var setCurrentView:     () -> Unit = {}

    var showShiftsEmployee: () -> Unit = {}
    var showShiftsCalendar: () -> Unit = {}
    var showMySelfInfo: () -> Unit = {}
    var updateCalendarSelectedDate: () -> Unit = {}

    var updateTopPanelHours: () -> Unit = {}
    var onNetworkFailed: () -> Unit = {}
    var notifyShiftEditing: () -> Unit = {}
    var notifySchedulingMessageAdapter: () -> Unit = {}
    var showMessageOnlyDialog: (message: String, onSubmitClicked: (DialogInterface, Int) -> Unit) -> Unit =
        { _, _ -> }
    var inInit = true // true until the first loaded schedule has set up the shift editing options
    private val _isRefreshing = MutableLiveData(false)
    val isRefreshing: LiveData<Boolean> = _isRefreshing
    var isStatusVisible = MutableLiveData(false)
    var isStatusDateVisible = MutableLiveData(false)

    var currentDate: CalendarDay = CalendarDay.today()
    /**
     * Uses a zero-based month, so March 2024 gives 2024*100+2 = 202402. It must be built the same
     * way as the keys stored in schedulingCalendarHistory, or no loaded month will ever match.
     */
    var currentKey = getHistoryKey(Calendar.getInstance())
    var schedulingCalendarHistory = SparseArray<TASchedulingCalendar>()
    var selectedDate: CalendarDay? = CalendarDay.today()
    var currentRemark = ""
    lateinit var listMonthLeaveTypes: List<IndividualMonthLeaveTypes>
    val currentSchedule = MutableLiveData<TASchedulingCalendar>()

    val shiftEditingOptions = MutableLiveData<List<TAShiftScheduling>>(emptyList())


    fun getCurrentSchedulingCalendars() {
        // Cleared only by an emission for currentKey or by onFailed, so a load that yields only
        // other months leaves the refresh indicator on.
        _isRefreshing.value = true
        val onFailed: (String) -> Unit = {
            setCurrentView()
            _isRefreshing.value = false
            showMessageOnlyDialog(it) { _, _ ->
                getCurrentSchedulingCalendars()
            }
            isClear = false
        }

        // The request takes the month as 1 to 12, hence the +1 on Calendar.MONTH, while history
        // keys keep the zero-based value.
        val flow = SchedulingCalendarRepository()
            .fetchSchedulingCalendars(
                year = currentDate.utcCalendar.get(Calendar.YEAR),
                month = currentDate.utcCalendar.get(Calendar.MONTH) + 1,
                isEditing = true,
                onFailed = onFailed
            )
            .onEach {
                // Needs at least two calendar entries. The second entry's date picks the month key
                // under which the whole emission is cached.
                val date = CalendarDay.from(it.calendars[1].calendarDate)
                val key = getHistoryKey(date)

                // A later emission for the same month overwrites the cached one.
                schedulingCalendarHistory.put(key, it)

                // Emissions for other months are only cached. Only the viewed month updates
                // currentSchedule and the views.
                if (currentKey == key) {
                    currentSchedule.value = schedulingCalendarHistory.get(currentKey)
                    // Only the first matching load picks the option list. Arrange-shift wins when
                    // both flags are set, and when neither is set the options stay as they were.
                    if (inInit) {
                        currentSchedule.value!!.let {
                            when {
                                it.isArrangeShift -> {
                                    updateShiftEditingOptions(
                                        isArrangeLeave = false,
                                        shifts = currentSchedule.value?.shiftScheduleOptions
                                            ?: emptyList()
                                    )
                                }
                                it.isArrangeLeave -> {
                                    updateShiftEditingOptions(
                                        isArrangeLeave = true,
                                        shifts =
                                        currentSchedule.value?.monthLeaveOptions
                                            ?: emptyList()
                                    )
                                }
                            }
                        }
                        // Re-resolves the selection from the stored position, which gives null if
                        // the list is shorter than that position.
                        shiftEditingOptionSelected =
                            shiftEditingOptions.value?.getOrNull(shiftEditingOptionSelectedPos)
                        inInit = false
                    }
                    setCurrentView()
                    setScheduleStatus(it)

                    showShiftsEmployee()
                    showMySelfInfo()
                    _isRefreshing.value = false
                }

            }

        // Runs in viewModelScope, so collection stops when the ViewModel is cleared. The same
        // onFailed handler covers thrown errors.
        flow.launchInWithDefaultErrorHandler(viewModelScope, onFailed)
    }

    fun updateShiftSchedule(
        date: Date,
        shiftScheduleId: UUID?,
        scheduleStartDate: Date,
        scheduleEndDate: Date
    ) {
        // Closes the loading dialog and offers a retry, which reloads the whole month rather than
        // resending the edit.
        val onFailed: (String) -> Unit = { title ->
            dismissLoadDialog()
            showMessageOnlyDialog(title) { _, _ ->
                getCurrentSchedulingCalendars()
            }
            isClear = false
        }

        val flow =
            ptApiService.updateShiftSchedule(
                functionCode = Authorizations.FUNCTION_CODE_WORK_TABLE.authorizationName,
                body = Scheduling(
                    date = date,
                    shiftScheduleId = shiftScheduleId,
                    scheduleStartDate = scheduleStartDate,
                    scheduleEndDate = scheduleEndDate
                )
            ).onApiFailed {
            onFailed(it.error.title)
        }.map { it.body()?.data }
            .filterNotNull()
            .onEach {
                // Runs only for responses with non-null data. filterNotNull drops empty bodies
                // without calling any callback.
                val schedule =
                    TAEmployeeScheduling.SchedulingApiModel(date, shiftScheduleId)
                // Builds a local model from the requested date and shift id, then merges the
                // server result into it before converting it to options.
                schedule.update(it)
                val calendarDay = CalendarDay.from(date)
                val shiftOptions = schedule.toTAShiftScheduling()
                // In leave mode the server's converted options replace the option list. The !!
                // throws inside the flow if conversion gives null, and the error handler then
                // reports it.
                if (isArrangeLeave) {
                    updateShiftEditingOptions(isArrangeLeave = true, shifts = shiftOptions!!)
                }
                currentSchedule.value?.updateShiftTime(shiftOptions, schedule)
                updateTopPanelHours()
                // The return value is discarded.
                getSelectedTaCalendar(calendarDay!!)
                // The local update shows at once, and the reload then replaces the cache and view
                // with server data.
                getCurrentSchedulingCalendars()
                isClear = false
                notifySchedulingMessageAdapter()
            }

        flow.launchInWithDefaultErrorHandler(viewModelScope, onFailed)
    }

    fun updateWorkTime(
        calendar: TASchedulingCalendar.TACalendar,
        workOnTime: Date,
        workOffTime: Date
    ) {
        // Unlike updateShiftSchedule, this failure path does not dismiss the loading dialog.
        val onFailed: (String) -> Unit = {
            showMessageOnlyDialog(it) { _, _ ->
                getCurrentSchedulingCalendars()
            }
            isClear = false
        }

        val flow =
            ptApiService.updateWorkTime(
                functionCode = Authorizations.FUNCTION_CODE_WORK_TABLE.authorizationName,
                body = TAEmployeeScheduling.SchedulingApiModel(
                    calendar.calendarDate,
                    workOnTime,
                    workOffTime
                )
            ).onApiFailed {
            onFailed(it.error.title)
        }.map { it.body()?.data }
            .filterNotNull()
            .onEach {
                // Mutates the given day's shift schedule in place, so views refreshed before the
                // reload already show the new times.
                calendar.shiftSchedule.updateWorkTimeAndStatus(it)
                showMySelfInfo()
                showShiftsEmployee()
                getCurrentSchedulingCalendars()
            }

        flow.launchInWithDefaultErrorHandler(viewModelScope, onFailed)
    }

    fun getHistoryKey(day: CalendarDay): Int {
        return getHistoryKey(day.calendar)
    }

    private fun getHistoryKey(calendar: Calendar): Int {
        // With zero-based months, January 2024 gives 202400 and December gives 202411, so keys
        // never collide across years.
        return calendar.get(Calendar.YEAR) * 100 + calendar.get(Calendar.MONTH)
    }

    /**
     * Evaluated once when the ViewModel is constructed. Authorization changes after that are not
     * seen.
     */
    val hasAppViewDeptAuth = TubeApp.authRepo.isValidAuthorization(
        Authorizations.WORK_TABLE_APPROVEMENT.authorizationName,
        Authorizations.ACTION_CODE_APP_VIEW_DEPARTMENT.authorizationName,
        TubeApp.preferencesHelper
    )

    /**
     * A fake schedule makes every day resolve to null, so the predicates below treat all days as
     * having no data. Otherwise a day matches only when its utcDate equals calendarDate exactly.
     */
    fun getSelectedTaCalendar(day: CalendarDay): TASchedulingCalendar.TACalendar? {
        if (currentSchedule.value != null && currentSchedule.value!!.isFakeSchedule) {
            return null
        }
        val taCalendars = currentSchedule.value?.calendars ?: emptyList()
        taCalendars.forEach {
            if (it.calendarDate == day.utcDate) {
                return it
            }
        }
        return null
    }

    /**
     * Without day data or a selected shift, the day stays enabled. A day outside the employee's
     * range or not effective for the shift is disabled. A valid leave shift enables it, and
     * otherwise checkShift on the day's shift id decides.
     */
    fun isDisableDay(day: CalendarDay): Boolean {
        if (getSelectedTaCalendar(day) == null || getSelectedShift() == null) {
            return false
        }

        return if ((currentSchedule.value?.notEmpSchedulingDateRange(day.utcDate) == true) ||
            getSelectedShift()?.isNotEffectiveShiftScheduleDay(day) == true
        ) {
            true
        } else if (null != getSelectedShift() && getSelectedShift()?.isLeaveUI == true &&
            getSelectedShift()?.isValid(day.utcDate) == true
        ) {
            false
        } else {
            // For example, a day whose shiftId fails checkShift for the selected shift makes
            // checkShift false, so the method returns true and the day is disabled.
            !(null == getSelectedShift() || getSelectedShift()!!.checkShift(getSelectedTaCalendar(day)?.shiftId))
        }
    }


    fun isRemarkDay(day: CalendarDay): Boolean {
        val selectedCalendar = getSelectedTaCalendar(day)
        selectedCalendar?.let {
            return it.hasRemark()
        }
        return false
    }

    fun isSupportDay(day: CalendarDay): Boolean {
        val selectedCalendar = getSelectedTaCalendar(day)
        selectedCalendar?.let {
            // currentSchedule.value is non-null here, since a calendar is only found when a
            // schedule has been loaded. Days outside the employee range, or with no shift
            // schedule, are never support days.
            if ((currentSchedule.value!!.notEmpSchedulingDateRange(day.utcDate)) ||
                selectedCalendar.shiftSchedule == null
            ) {
                return false
            }
            return it.isSupport
        }
        return false
    }

    /**
     * Checks in order: support days are never event days, then an existing calendar event decides,
     * then the ignore-empty-shift leave flag, then the shift schedule's leave flags. A day with
     * none of these returns false.
     */
    fun isCalendarEventDay(day: CalendarDay): Boolean {
        val selectedCalendar = getSelectedTaCalendar(day)
        if (selectedCalendar != null && isSelectedShift(TAShiftScheduling.LEAVE)) {
            if (selectedCalendar.isSupport) {
                return false
            }
            selectedCalendar.calendarEvent?.let {
                return it.isLeave(selectedCalendar)
            } ?: run {
                if (selectedCalendar.isLeaveIgnoreEmptyShift) {
                    return true
                }
                selectedCalendar.shiftSchedule?.let {
                    return it.isLeaveUI || it.isCycleLeave
                }
            }
        }
        return false
    }

    private fun setScheduleStatus(currentSchedule: TASchedulingCalendar) {
        // When the schedule is fake, isStatusDateVisible keeps its previous value.
        if (currentSchedule.isFakeSchedule) {
            isStatusVisible.value = false
        } else {
            isStatusVisible.value = true
            isStatusDateVisible.value =
                currentSchedule.schedulingStatus == SchedulingStatus.ArrangementAvailable.status
        }
    }

    /**
     * Returns true for any non-null argument. It does not compare the argument with
     * shiftEditingOptionSelected.
     */
    fun isSelectedShift(shift: TAShiftScheduling?): Boolean {
        return shift != null
    }

}
