/*
 * Backs a personal shift-calendar screen: it fetches one month's scheduling calendar, caches every
 * response by its historyKey, and answers per-day questions that the calendar decorators ask. The
 * view plugs in behaviour by assigning the callback properties, which fetches and filter changes
 * then call in a fixed order. Two forever-observers link the state: a new currentSchedule rebuilds
 * the filter list and, if the selected day is in that month, refreshes selectedTACalendar. A new
 * selectedDate fires onDateSelected and looks the day up in the cache. The observers are attached
 * in init and removed in onCleared.
 */
package com.bramelor.tube.ui.personalScheduling

import android.content.DialogInterface
import android.util.SparseArray
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramelor.tube.TubeApp
import com.bramelor.tube.data.local.PreferencesHelper
import com.bramelor.tube.data.model.Authorizations
import com.bramelor.tube.data.model.schedulingCalendar.SchedulingStatus
import com.bramelor.tube.extention.launchInWithDefaultErrorHandler
import com.bramelor.tube.repository.AuthRepo
import com.bramelor.tube.repository.SchedulingCalendarRepository
import com.bramelor.tube.ta.model.TASchedulingCalendar
import com.bramelor.tube.ta.model.TAShiftScheduling
import com.bramelor.tube.ui.scheduling.ShiftsFilterViewModel
import com.prolificinteractive.materialcalendarview.CalendarDay
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import java.util.Calendar

/**
 * The defaults take the preferences and auth repository from the application object, so the class
 * can be built with no arguments.
 */
class PersonalSchedulingViewModel(
    preferencesHelper: PreferencesHelper = TubeApp.preferencesHelper,
    authRepo: AuthRepo = TubeApp.authRepo
) : ViewModel(), ShiftsFilterViewModel {
    /**
     * Only selectShiftFilterOption changes this pair; position 0 with ALL_SHEET matches the first
     * entry that updateShiftFilterOptions always adds.
     */
    override var shiftFilterOptionSelectedPos: Int = 0
    override var shiftFilterOptionSelected: TAShiftScheduling = TAShiftScheduling.ALL_SHEET

    private val _isRefreshing: MutableLiveData<Boolean> = MutableLiveData(false)
    val isRefreshing: LiveData<Boolean> = _isRefreshing

    /**
     * Set by setScheduleStatus from each schedule that is applied.
     */
    var isStatusVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    var isStatusDateVisible: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Evaluated once at construction, so later authorization changes are not seen by this
     * instance.
     */
    val hasViewDeptAuth = authRepo.isValidAuthorization(
        Authorizations.FUNCTION_CODE_WORK_TABLE.authorizationName,
        Authorizations.ACTION_CODE_VIEW_DEPARTMENT.authorizationName,
        preferencesHelper
    )
    var currentDate: CalendarDay = CalendarDay.today()
    /**
     * Every fetched month is stored here and never removed; a later response with the same key
     * overwrites the earlier one.
     */
    var schedulingCalendarHistory: SparseArray<TASchedulingCalendar> = SparseArray()

    var currentRemark: String = ""
    val currentSchedule: MutableLiveData<TASchedulingCalendar> = MutableLiveData()
    private val currentScheduleObserver = androidx.lifecycle.Observer<TASchedulingCalendar> { schedulingCalendar ->
        updateShiftFilterOptions(schedulingCalendar)

        selectedDate.value?.let {
            // The month key comes from the second calendar entry, so a schedule with fewer than
            // two entries throws here.
            val sch = CalendarDay.from(schedulingCalendar.calendars[1].calendarDate)
            // Only a schedule for the selected day's month replaces selectedTACalendar; otherwise
            // the previous value is kept.
            if (sch.historyKey == it.historyKey) {
                selectedTACalendar.value = getTACalendar(it, schedulingCalendarHistory[sch.historyKey])
            }
        }
    }
    val selectedDate = MutableLiveData(CalendarDay.today())
    /**
     * Looks the day up in the history cache rather than currentSchedule, so a day in a month not
     * yet fetched yields null.
     */
    private val selectedDateObserver = androidx.lifecycle.Observer<CalendarDay> { day ->
        Timber.d("selectedDateObserver day: $day")
        onDateSelected(day)
        selectedTACalendar.value = getTACalendar(day, schedulingCalendarHistory[day.historyKey])
    }
    val selectedTACalendar = MutableLiveData<TASchedulingCalendar.TACalendar>()
    private val _shiftFilterOptions: MutableLiveData<List<TAShiftScheduling>> = MutableLiveData(listOf())
    val shiftFilterOptions: LiveData<List<TAShiftScheduling>> = _shiftFilterOptions
    /**
     * Returns only the schedule's own options, without the five fixed entries that
     * shiftFilterOptions prepends.
     */
    val filterOptions: List<TAShiftScheduling>
        get() = currentSchedule.value?.filterOptions ?: listOf()

    /**
     * The five fixed entries come first, then the schedule's, with no de-duplication; a schedule
     * with two options gives seven entries, those two at positions 5 and 6.
     */
    private fun updateShiftFilterOptions(schedulingCalendar: TASchedulingCalendar) {
        mutableListOf<TAShiftScheduling>().apply {
            add(TAShiftScheduling.ALL_SHEET)
            add(TAShiftScheduling.LEAVE_SHEET)
            add(TAShiftScheduling.TRIP)
            add(TAShiftScheduling.LEAVE)
            add(TAShiftScheduling.SUPPORT)
            addAll(schedulingCalendar.filterOptions)
        }.let {
            _shiftFilterOptions.value = it
        }
    }

    // region Coordinator method callback
    var setPlusVisibility: ((visibility: Int) -> Unit) = {}
    /**
     * Every callback defaults to a no-op, so calls made before the view assigns them do nothing.
     */
    var dismissLoadDialog: (() -> Unit) = {}
    var setCurrentViewGone: (() -> Unit) = {}
    var showShiftsEmployee: (() -> Unit) = {}
    var setCalendarDecorators: (() -> Unit) = {}
    var showMySelfInfo: (() -> Unit) = {}
    var onNetworkFailed: (() -> Unit) = {}
    var notifyShiftFilter: (() -> Unit) = {}
    var notifySchedulingMessageAdapter: (() -> Unit) = {}
    var showMessageOnlyDialog: ((message: String, okClick: (DialogInterface, Int) -> Unit) -> Unit) =
        { _, _ -> }
    var onDateSelected: ((day: CalendarDay) -> Unit) = {}
    // endregion

    init {
        // observeForever is needed because a ViewModel has no lifecycle owner; without the removal
        // in onCleared the observers would outlive it.
        currentSchedule.observeForever(currentScheduleObserver)
        selectedDate.observeForever(selectedDateObserver)
    }

    override fun onCleared() {
        super.onCleared()
        currentSchedule.removeObserver(currentScheduleObserver)
        selectedDate.removeObserver(selectedDateObserver)
    }

    /**
     * The selection is stored before the callbacks run, so decorators and the employee list read
     * the new filter.
     */
    override fun selectShiftFilterOption(position: Int, shiftScheduling: TAShiftScheduling) {
        shiftFilterOptionSelectedPos = position
        shiftFilterOptionSelected = shiftScheduling
        notifyShiftFilter()
        setCalendarDecorators()
        showShiftsEmployee()
    }

    /**
     *  取得目前月份(currentDate) 排班班表
     */
    fun getCurrentSchedulingCalendars() {
        // On failure the dialog's OK button starts a new fetch for the same currentDate.
        _isRefreshing.value = true
        val onFailed = { errorMsg: String ->
            setCurrentViewGone()
            _isRefreshing.value = false
            showMessageOnlyDialog(errorMsg) { _, _ ->
                getCurrentSchedulingCalendars()
            }
        }

        // Calendar.MONTH is zero-based, so March gives 2 and the request asks for month 3.
        SchedulingCalendarRepository().fetchSchedulingCalendars(
            currentDate.utcCalendar.get(Calendar.YEAR),
            currentDate.utcCalendar.get(Calendar.MONTH) + 1,
            onFailed = onFailed
        ).onEach { sc ->
            val sch = CalendarDay.from(sc.calendars[1].calendarDate)
            // Every response is cached even if currentDate has moved on, so returning to that
            // month finds it in history.
            schedulingCalendarHistory.put(sch.historyKey, sc)

            // check if it is the latest currentDate, only the latest response is applied
            if (currentDate.historyKey == sch.historyKey) {
                // Setting the value notifies the forever-observer at once, so filter options are
                // rebuilt before the decorators refresh.
                currentSchedule.value = sc
                setCalendarDecorators()
                setScheduleStatus(sc)
                setPlusVisibility(if (sc.isEditable) View.VISIBLE else View.GONE)
                showShiftsEmployee()
                showMySelfInfo()
                // Only the matching response clears the refreshing flag; stale responses leave it
                // as it is.
                _isRefreshing.value = false
            }
        }.launchInWithDefaultErrorHandler(viewModelScope, onFailed)
    }

    /**
     *  Get the current TACalendar 取得目前選取的日期 資料
     */
    fun getTACalendarFromCurrentSchedule(day: CalendarDay): TASchedulingCalendar.TACalendar? {
        // Days outside currentDate's month get null, so the day checks below report false for
        // them.
        return if (currentDate.historyKey != day.historyKey) {
            null
        } else {
            getTACalendar(day, currentSchedule.value)
        }
    }

    /**
     *  Get the specific TACalendar  取得班表中該日期 TACalendar 資料
     */
    fun getTACalendar(day: CalendarDay, schedule: TASchedulingCalendar?): TASchedulingCalendar.TACalendar? {
        // A fake schedule is treated exactly like no schedule.
        return if (schedule == null || schedule.isFakeSchedule) {
            null
        } else {
            // The first entry whose calendarDate equals day.utcDate is returned, or null if none
            // matches.
            schedule.calendars?.find { it.calendarDate == day.utcDate }
        }
    }

    /**
     *  check if it is selected shift 是否為選取的班次
     */
    fun isSelectedShift(taShiftScheduling: TAShiftScheduling?): Boolean {
        // A null shift never counts as selected.
        if (taShiftScheduling != null) {
            when (shiftFilterOptionSelected) {
                TAShiftScheduling.ALL_SHEET -> {
                    return true
                }
                // Under LEAVE any shift whose isLeaveUI is true matches, not just LEAVE itself.
                TAShiftScheduling.LEAVE -> {
                    return taShiftScheduling.isLeaveUI
                }
                else -> {
                    // Different objects also match when they share a non-null shiftScheduleId; for
                    // example, two shifts that both have id 7.
                    return shiftFilterOptionSelected == taShiftScheduling
                            || (taShiftScheduling.shiftScheduleId != null && taShiftScheduling.shiftScheduleId == shiftFilterOptionSelected.shiftScheduleId)
                }
            }
        }
        return false
    }

    /**
     *  Check if the date is a leaveSheetDay
     *  是否為有請假 by 日期
     */
    fun isLeaveSheetDay(day: CalendarDay): Boolean {
        // A day with no calendar entry is not a leave day.
        return getTACalendarFromCurrentSchedule(day)?.isLeaveSheets
            ?: false
    }

    /**
     *  確認是否為支援出席
     */
    fun isSupportDay(day: CalendarDay): Boolean {
        val taCalendar = getTACalendarFromCurrentSchedule(day)
        // A support flag counts only when the day also has a shift schedule.
        return taCalendar != null && taCalendar.shiftSchedule != null && taCalendar.isSupport
    }

    /**
     *  確認當日是否有 remark
     */
    fun isRemarkDay(day: CalendarDay): Boolean {
        return getTACalendarFromCurrentSchedule(day)?.hasRemark()
            ?: false
    }

    /**
     *  有無出差
     */
    fun isTripDay(day: CalendarDay): Boolean {
        return getTACalendarFromCurrentSchedule(day)?.isTripSheets
            ?: false
    }

    /**
     * Check is it should to display the leave icon
     */
    fun isCalendarEventDay(day: CalendarDay): Boolean {
        val taCalendar = getTACalendarFromCurrentSchedule(day)
        if (taCalendar != null) {
            // With ALL_SHEET selected this check always passes; for other filters it depends on
            // how LEAVE is matched in isSelectedShift.
            if (isSelectedShift(TAShiftScheduling.LEAVE)) {
                // The checks run in order of precedence: a support day never shows the icon, then
                // a calendar event decides, then the leave flag, then the shift's leave kinds.
                if (taCalendar.isSupport) {
                    return false
                } else if (taCalendar.calendarEvent != null) {
                    return taCalendar.calendarEvent.isLeave(taCalendar)
                } else if (taCalendar.isLeaveIgnoreEmptyShift) {
                    return true
                } else if (taCalendar.shiftSchedule != null) {
                    if (taCalendar.shiftSchedule.isLeaveUI || taCalendar.shiftSchedule.isCycleLeave) {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun setScheduleStatus(currentSchedule: TASchedulingCalendar) {
        // For a fake schedule isStatusDateVisible keeps its previous value.
        if (currentSchedule.isFakeSchedule) {
            isStatusVisible.value = false
        } else {
            isStatusVisible.value = true
            // The date is shown only when the schedule's status equals ArrangementAvailable's
            // status.
            isStatusDateVisible.value =
                currentSchedule.schedulingStatus == SchedulingStatus.ArrangementAvailable.status
        }
    }
}
