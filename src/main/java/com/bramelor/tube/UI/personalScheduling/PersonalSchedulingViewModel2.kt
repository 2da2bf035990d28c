/*
 * Turns one calendar day into a ShiftType and a shift schedule remark, both exposed as LiveData.
 * The fragment sets assets and getString and then assigns selectedTACalendar. A forever observer
 * registered in init recomputes both values on each non-null assignment and is removed in
 * onCleared. getTACalendar parses a bundled JSON asset with Gson and returns one day's entry.
 * Classification looks at the day's calendar event first and falls back to the calendar's own item
 * option.
 */
package com.bramelor.tube.ui.personalScheduling

import android.content.res.AssetManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.google.gson.reflect.TypeToken
import com.bramelor.tube.api.converter.defaultGson
import com.bramelor.tube.data.model.api.GeneralSuccessResponse
import com.bramelor.tube.data.model.schedulingCalendar.CalendarEventType
import com.bramelor.tube.data.model.schedulingCalendar.CalendarType
import com.bramelor.tube.data.model.schedulingCalendar.SchedulingCalendar
import com.bramelor.tube.data.model.schedulingCalendar.ShiftSchedule
import com.bramelor.tube.data.model.schedulingCalendar.ShiftScheduleFilterOption
import com.bramelor.tube.data.model.schedulingCalendar.TACalendar
import java.io.BufferedReader
import java.io.InputStreamReader
import timber.log.Timber

class PersonalSchedulingViewModel2 : ViewModel() {

    lateinit var assets: AssetManager
    lateinit var getString: (Int) -> String

    private val _mySelfShiftType = MutableLiveData(ShiftType.NONE)
    val mySelfShiftType: LiveData<ShiftType> = _mySelfShiftType

    private val _shiftScheduleRemark = MutableLiveData("")
    val shiftScheduleRemark: LiveData<String> = _shiftScheduleRemark

    val selectedTACalendar = MutableLiveData<TACalendar>()
    /**
     * A null value is only logged, so the previous shift type and remark stay in place.
     */
    private val selectedTACalendarObserver: Observer<TACalendar?> = Observer {
        Timber.d("taCalendar: $it")
        it?: return@Observer
        updateMySelfShiftType(it)
        updateShiftScheduleRemark(it)
    }
    init {
        // observeForever has no lifecycle owner, so it needs the removal in onCleared; otherwise
        // the observer stays attached.
        selectedTACalendar.observeForever(selectedTACalendarObserver)
    }
    override fun onCleared() {
        super.onCleared()
        selectedTACalendar.removeObserver(selectedTACalendarObserver)
    }

    val filterOptions:List<ShiftScheduleFilterOption> = emptyList()

    @Deprecated("for test MySelfInfo")
    fun getTACalendar(): TACalendar? {
        val day = 9
        Timber.e("getTACalendar day: $day")
        val json = readSchedulingCalendarsJsonFile()
        // The anonymous TypeToken keeps the generic type, so Gson builds a typed
        // SchedulingCalendar response instead of generic maps.
        val calendars = defaultGson.fromJson<GeneralSuccessResponse<SchedulingCalendar>>(json,
            object : TypeToken<GeneralSuccessResponse<SchedulingCalendar>>() {}.type).data.calendars
        // With day 9, dec() gives index 8, which is the ninth entry; null calendars return null,
        // and fewer than nine entries make get throw.
        val index = day.dec()
        return calendars?.get(index)
    }

    private fun updateMySelfShiftType(calendar: TACalendar) {
        _mySelfShiftType.value = getMySelfShiftType(calendar)
    }

    /**
     * An event takes priority. For example, SPECIAL_WORK with a schedule whose isLeaveUI is true
     * gives MONTH_LEAVE, and without a schedule it gives SPECIAL_WORK. Unmatched event types give
     * DAY_OFF.
     */
    fun getMySelfShiftType(calendar: TACalendar): ShiftType {

        val anEvent = calendar.calendarEvent
        if (anEvent != null) {
            val eventType: String? = anEvent.itemOptionId
            if (eventType == CalendarEventType.SPECIAL_DAY_OFF.type) {
                return ShiftType.SPECIAL_DAY_OFF
            }
            else if (eventType == CalendarEventType.SPECIAL_WORK.type) {
                calendar.shiftSchedule?.let {
                    return getWorkShiftType(it)
                }
                return ShiftType.SPECIAL_WORK
            }
            else if (eventType == CalendarEventType.OVERTIME.type) {
                calendar.shiftSchedule
                    ?.let { shiftSchedule ->
                        return getWorkShiftType(shiftSchedule)
                    }
                return ShiftType.OVERTIME
            }
            else if (eventType == CalendarEventType.REST.type) {
                return ShiftType.REST
            }
            else if (eventType == CalendarEventType.HOLIDAY.type) {
                return ShiftType.HOLIDAY
            }
            else if (eventType == CalendarEventType.NATIONAL_HOLIDAY.type) {
                return calendar.let {
                    // A national holiday shows the work shift only when isSpecialWork is set and a
                    // schedule exists.
                    if (it.isSpecialWork && it.shiftSchedule != null) {
                        getWorkShiftType(it.shiftSchedule)
                    } else ShiftType.NATIONAL_HOLIDAY
                }
            }
            return ShiftType.DAY_OFF
        }
        else {
            // The uppercased itemOptionId is used only when a schedule exists. With no schedule,
            // eventType is null, so the result is UNKNOWN if there are leave sheets, or NONE
            // otherwise.
            val eventType = calendar.shiftSchedule?.let {
                calendar.itemOptionId?.uppercase()
            }
            val shiftSchedule = calendar.shiftSchedule
            return when {
                eventType == CalendarType.WORK.type && shiftSchedule != null -> {
                    getWorkShiftType(shiftSchedule)
                }
                eventType == CalendarType.DAY_OFF.type -> {
                    ShiftType.DAY_OFF
                }
                eventType == CalendarType.REST.type -> {
                    ShiftType.REST
                }
                eventType == CalendarType.HOLIDAY.type -> {
                    ShiftType.HOLIDAY
                }
                // A schedule whose itemOptionId matches none of the branches above still yields
                // WORK or MONTH_LEAVE here.
                shiftSchedule != null -> {
                    getWorkShiftType(shiftSchedule)
                }
                !calendar.leaveSheets.isNullOrEmpty() -> {
                    ShiftType.UNKNOWN
                }
                else -> {
                    // 無
                    ShiftType.NONE
                }
            }
        }
    }

    private fun getWorkShiftType(shiftSchedule: ShiftSchedule): ShiftType {
        return when (shiftSchedule.isLeaveUI()) {
            true -> {
                // 月時數
                ShiftType.MONTH_LEAVE
            }
            else -> {
                // 工作
                ShiftType.WORK
            }
        }
    }

    private fun updateShiftScheduleRemark(taCalendar: TACalendar) {
        val shiftScheduleRemark = getShiftScheduleRemark(taCalendar)
        val sourceShiftScheduleRemark = taCalendar.sourceShiftScheduleRemark
        // A remark found through the filter options wins; when it is empty, the calendar's source
        // remark is used instead.
        _shiftScheduleRemark.value = when {
            shiftScheduleRemark.isEmpty() -> {
                sourceShiftScheduleRemark
            }
            else -> {
                shiftScheduleRemark
            }
        }
    }

    private fun getShiftScheduleRemark(taCalendar: TACalendar): String {
        // Returns an empty string when there is no schedule, when no option has a matching
        // shiftScheduleId, or when the matching option's remark is null; the first match wins.
        val shiftSchedule = taCalendar.shiftSchedule ?: return ""
        filterOptions
            .find { it.shiftScheduleId == shiftSchedule.shiftScheduleId }
            ?.let {
                return it.shiftScheduleRemark ?: ""
            } ?: return ""
    }

    private fun readSchedulingCalendarsJsonFile(): String {
        // use closes the asset stream even if reading throws. Lines are joined with no separators,
        // which leaves JSON parseable.
        assets.open("schedulingCalendar/fetchSchedulingCalendars.json").use {
            BufferedReader(InputStreamReader(it)).run {
                val result = StringBuilder()
                var line = readLine()
                while (line != null) {
                    result.append(line)
                    line = readLine()
                }
                return result.toString()
            }
        }
    }
}
