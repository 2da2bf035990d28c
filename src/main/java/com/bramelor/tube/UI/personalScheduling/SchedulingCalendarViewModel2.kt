/*
 * Loads one month of scheduling data at a time, caches each response by month key, and answers the
 * per-day questions (support, leave, trip, event, shift) for the month that is showing, under the
 * chosen shift filter. The host screen plugs in behaviour by assigning the function-typed
 * properties, which do nothing until assigned. Two observers registered with observeForever in
 * init keep the filter list in step with currentSchedule and pass selectedDate changes to
 * onDateSelected; onCleared removes them. A fetch publishes its result only if its month still
 * matches currentDate, then asks for decorators and status to be refreshed.
 */
package com.bramelor.tube.ui.personalScheduling

import android.content.DialogInterface
import android.util.SparseArray
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bramelor.tube.data.model.schedulingCalendar.ALL_SHEET
import com.bramelor.tube.data.model.schedulingCalendar.BUSINESS_TRIP
import com.bramelor.tube.data.model.schedulingCalendar.DAY_OFF
import com.bramelor.tube.data.model.schedulingCalendar.ON_LEAVE
import com.bramelor.tube.data.model.schedulingCalendar.SUPPORT
import com.bramelor.tube.data.model.schedulingCalendar.SchedulingCalendar
import com.bramelor.tube.data.model.schedulingCalendar.SchedulingStatus
import com.bramelor.tube.data.model.schedulingCalendar.ShiftSchedule
import com.bramelor.tube.data.model.schedulingCalendar.ShiftScheduleFilterOption
import com.bramelor.tube.data.model.schedulingCalendar.TACalendar
import com.bramelor.tube.extention.launchInWithDefaultErrorHandler
import com.bramelor.tube.repository.SchedulingCalendarRepository
import com.bramelor.tube.ui.scheduling.ShiftsFilterViewModel2
import com.prolificinteractive.materialcalendarview.CalendarDay

import java.util.Calendar

import kotlinx.coroutines.flow.onEach

import timber.log.Timber

class SchedulingCalendarViewModel2: ViewModel(), ShiftsFilterViewModel2 {
    override var shiftFilterOptionSelectedPos = 0
    override var shiftFilterOptionSelected: ShiftScheduleFilterOption = ALL_SHEET
    /**
     * Fixed options that always come before the options a schedule response brings.
     */
    private val defaultShiftScheduleFilterOption = listOf(ALL_SHEET, ON_LEAVE, BUSINESS_TRIP, DAY_OFF, SUPPORT)
    private val _shiftFilterOptions = MutableLiveData<List<ShiftScheduleFilterOption>>(emptyList())
    val shiftFilterOptions: LiveData<List<ShiftScheduleFilterOption>>
        get() = _shiftFilterOptions
    val currentSchedule = MutableLiveData<SchedulingCalendar>()
    /**
     * Each new schedule replaces the whole option list, with the defaults first. A response with
     * two options gives seven entries; a null list gives just the five defaults.
     */
    private val currentScheduleObserver = Observer<SchedulingCalendar> { schedulingCalendar ->
        _shiftFilterOptions.value = defaultShiftScheduleFilterOption + schedulingCalendar.shiftScheduleFilterOptions.orEmpty()
    }
    val selectedDate = MutableLiveData(CalendarDay.today())
    /**
     * LiveData hands its current value to a new observer right away. The init block runs after
     * onDateSelected is set to its empty default, so today's first dispatch reaches only that
     * no-op.
     */
    private val selectedDateObserver = Observer<CalendarDay> { day ->
        Timber.d("selectedDateObserver day: $day")
        onDateSelected(day)
    }
    private val _isRefreshing = MutableLiveData(false)
    val isRefreshing: LiveData<Boolean>
        get() = _isRefreshing
    var isStatusVisible = MutableLiveData(false)
    var isStatusDateVisible = MutableLiveData(false)
    var currentDate: CalendarDay = CalendarDay.today()
    /**
     * Keyed by the Int historyKey of a month, so a later response for the same month overwrites
     * the earlier one.
     */
    var schedulingCalendarHistory = SparseArray<SchedulingCalendar>()
    var currentRemark: String = ""
    /**
     * All host callbacks default to no-ops, so calls made before the host assigns them are
     * dropped.
     */
    var setPlusVisibility: (Int) -> Unit = {}
    var dismissLoadDialog: () -> Unit = {}
    var setCurrentViewGone: () -> Unit = {}
    var setCalendarDecorators: () -> Unit = {}
    var onNetworkFailed: () -> Unit = {}
    var notifyShiftFilter: () -> Unit = {}
    var notifySchedulingMessageAdapter: () -> Unit = {}
    var showMessageOnlyDialog: (String, (dialog: DialogInterface, which: Int) -> Unit) -> Unit = { _, _ -> }
    var onDateSelected: (CalendarDay) -> Unit = {}

    init {
        // These observers are not tied to any lifecycle, which is why onCleared has to remove
        // them.
        currentSchedule.observeForever(currentScheduleObserver)
        selectedDate.observeForever(selectedDateObserver)
    }

    override fun onCleared() {
        super.onCleared()
        currentSchedule.removeObserver(currentScheduleObserver)
        selectedDate.removeObserver(selectedDateObserver)
    }

    /**
     * Stores both the position and the option before notifying, so callbacks already see the new
     * selection.
     */
    override fun selectShiftFilterOption(position: Int, shiftScheduling: ShiftScheduleFilterOption) {
        shiftFilterOptionSelectedPos = position
        shiftFilterOptionSelected = shiftScheduling
        notifyShiftFilter()
        setCalendarDecorators()
    }

    /**
     * Reads currentDate each time it runs. The retry in the error dialog therefore fetches
     * whatever month is current when it is pressed, not the one that failed.
     */
    fun getCurrentSchedulingCalendars() {
        _isRefreshing.value = true
        val errorHandler: (message: String) -> Unit = { errorMsg ->
            setCurrentViewGone()
            _isRefreshing.value = false
            showMessageOnlyDialog(errorMsg) { _, _ ->
                getCurrentSchedulingCalendars()
            }
        }
        val year = currentDate.utcCalendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from zero, so March is read as 2 and requested as 3.
        val month = currentDate.utcCalendar.get(Calendar.MONTH) + 1
        val requestedHistoryKey = currentDate.historyKey
        SchedulingCalendarRepository().fetchSchedulingCalendars2(year, month, errorHandler)
            .onEach {
                // The response is cached under the month of its second calendar entry, or the
                // requested month when there is none, even when the user has already moved to
                // another month.
                val historyCurrentDay = it.calendars?.getOrNull(1)?.date
                    ?.let { date -> CalendarDay.from(date).historyKey } ?: requestedHistoryKey
                schedulingCalendarHistory.put(historyCurrentDay, it)
                // A response for a month the user has left is cached but changes no visible state,
                // and _isRefreshing stays as it was.
                if (currentDate.historyKey != historyCurrentDay) {
                    return@onEach
                }
                currentSchedule.value = it
                setCalendarDecorators()
                setScheduleStatus(it)
                setPlusVisibility(if (it.isEditable) View.VISIBLE else View.GONE)
                _isRefreshing.value = false
            }.launchInWithDefaultErrorHandler(
                scope = viewModelScope,
                onError = { errorMsg ->
                    errorHandler(errorMsg)
                }
            )
    }

    /**
     * With no calendars only the status is hidden, and isStatusDateVisible keeps its last value.
     * Otherwise the date shows only for ArrangementAvailable.
     */
    fun setScheduleStatus(currentSchedule: SchedulingCalendar) {
        if (currentSchedule.calendars == null) {
            isStatusVisible.value = false
        } else {
            isStatusVisible.value = true
            isStatusDateVisible.value =
                currentSchedule.schedulingStatus == SchedulingStatus.ArrangementAvailable.status
        }
    }

    /**
     * Days outside the month being shown resolve to null, so every day predicate below returns
     * false for them.
     */
    fun getCalendarFromCurrentSchedule(day: CalendarDay): TACalendar? {
        if (currentDate.historyKey != day.historyKey) {
            return null
        }
        return getCalendar(day, currentSchedule.value)
    }

    fun getCalendar(day: CalendarDay, schedule: SchedulingCalendar?): TACalendar? {
        // Matches on the UTC date and takes the first entry that matches.
        return schedule?.calendars?.find { it.date == day.utcDate }
    }

    /**
     * Rules are checked in order: null fails, ALL_SHEET accepts everything, and DAY_OFF accepts
     * leave-style options. After that comes equality, and finally a shiftScheduleId match. So a
     * candidate with id 5 matches a selected option with id 5 even when their colours differ.
     */
    fun isSelectedShift(filterOption: ShiftScheduleFilterOption?): Boolean {
        filterOption ?: return false
        if (shiftFilterOptionSelected == ALL_SHEET) {
            return true
        } else if (shiftFilterOptionSelected == DAY_OFF) {
            return filterOption.isLeaveUI()
        } else if (shiftFilterOptionSelected == filterOption) {
            return true
        } else if (filterOption.shiftScheduleId != null) {
            return filterOption.shiftScheduleId == shiftFilterOptionSelected.shiftScheduleId
        }
        return false
    }

    fun isSupportDay(day: CalendarDay): Boolean {
        val calendar = getCalendarFromCurrentSchedule(day)
        return calendar != null &&
            calendar.shiftSchedule != null &&
            calendar.isSupport
    }

    fun isLeaveSheetDay(day: CalendarDay): Boolean {
        val calendar = getCalendarFromCurrentSchedule(day)
        return !calendar?.leaveSheets.isNullOrEmpty()
    }

    fun isTripDay(day: CalendarDay): Boolean {
        val calendar = getCalendarFromCurrentSchedule(day)
        return !calendar?.tripSheets.isNullOrEmpty()
    }

    fun isCalendarEventDay(day: CalendarDay): Boolean {
        val calendar = getCalendarFromCurrentSchedule(day) ?: return false
        // Only counts when the DAY_OFF option passes the current filter, which always happens
        // under ALL_SHEET.
        if (isSelectedShift(DAY_OFF)) {
            // Support days are never event days. After that, an attached calendar event decides
            // alone, before the leave flags and the shift's own leave markers are checked.
            if (calendar.isSupport) {
                return false
            } else if (calendar.calendarEvent != null) {
                return calendar.calendarEvent.isLeave(calendar)
            } else if (calendar.isLeaveIgnoreEmptyShift) {
                return true
            } else if (calendar.shiftSchedule != null &&
                (calendar.shiftSchedule.isLeaveUI() || calendar.shiftSchedule.isCycleLeave())) {
                return true
            }
        }
        return false
    }

    fun isShiftDay(day: CalendarDay, setBackgroundSpan: (schedule: ShiftSchedule) -> Unit): Boolean {
        val calendar = getCalendarFromCurrentSchedule(day)
        // Days taken up by a leave event, all-day support or leave without a shift never show as
        // shift days, whatever the filter.
        if (calendar == null ||
            calendar.calendarEvent?.isLeave(calendar) == true ||
            calendar.isAllTimeSupport ||
            calendar.isLeaveIgnoreEmptyShift) {
            return false
        }
        return calendar.shiftSchedule?.let {
            // A temporary option built from the shift's colour and id, so the filter can be
            // checked against it by id.
            val filterOption = ShiftScheduleFilterOption(originalColorCode = it.colorCode, shiftScheduleId = it.shiftScheduleId)
            if (isSelectedShift(filterOption)) {
                // The span callback runs for every shift that passes the filter, even when the
                // return value below turns out false.
                setBackgroundSpan(it)
                // When the day has a calendar event, it counts as a shift day only if it is
                // special work; with no event it always counts.
                return calendar.calendarEvent?.let {
                    calendar.isSpecialWork
                } ?: true
            }
            false
        } ?: false
    }
}
