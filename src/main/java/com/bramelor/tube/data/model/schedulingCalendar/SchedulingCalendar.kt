/*
 * Holds the colour codes and the Gson model of a scheduling-calendar response. The per-day lookups
 * find a TACalendar by exact millisecond match on its date and return empty results when none is
 * found. The companion functions split a working day into time segments at the boundaries of the
 * main shift and of partial supports. getShiftTimes builds the sorted boundary list, and
 * getShiftTime turns each pair of neighbouring boundaries into one entry, so getShiftTime always
 * calls getShiftTimes first.
 */
package com.bramelor.tube.data.model.schedulingCalendar

import com.google.gson.annotations.SerializedName
import com.bramelor.tube.ta.utils.TAHour
import com.bramelor.tube.ta.utils.TATime
import java.util.Date
import java.util.TreeSet
import java.util.UUID

/**
 * These are hex colour strings. MonthLeave.colorCode uses DAY_OFF_COLOR_CODE for leave entries.
 */
const val SUPPORT_COLOR_CODE = "#333333"
const val BUSINESS_TRIP_COLOR_CODE = "#F5A623"
const val ON_LEAVE_COLOR_CODE = "#FA9A9E"
const val DAY_OFF_COLOR_CODE = "#99999B"

data class SchedulingCalendar(

    @SerializedName("AdjustmentScheduleTime")
    val adjustmentScheduleTime: Boolean,

    @SerializedName("AdvanceLeave")
    val advanceLeave: Boolean,

    @SerializedName("ArrangeLeave")
    val arrangeLeave: Boolean,

    @SerializedName("Calendars")
    val calendars: List<TACalendar>?,

    @SerializedName("EmpSchedulingStartDate")
    val empSchedulingStartDate: Date?,

    @SerializedName("EmpSchedulingEndDate")
    val empSchedulingEndDate: Date?,

    @SerializedName("Employees")
    val employees: Any,

    @SerializedName("IsEditable")
    val isEditable: Boolean,

    @SerializedName("IsMonthLeaveDetailDownloadable")
    val isMonthLeaveDetailDownloadable: Boolean,

    @SerializedName("IsShiftRules")
    val isShiftRules: Boolean,

    @SerializedName("LeaveHours")
    val leaveHours: TAHour?,

    @SerializedName("LeaveMinutes")
    val leaveMinutes: TATime,

    @SerializedName("MonthLeaveDays")
    val monthLeaveDays: Int,

    @SerializedName("MonthLeaveDaysUsed")
    val monthLeaveDaysUsed: Int,

    @SerializedName("MonthLeaveDaysUnUsed")
    val monthLeaveDaysUnUsed: Int,

    @SerializedName("SchedulingRangeStatus")
    val schedulingRangeStatus: List<SchedulingRangeStatus>?,

    @SerializedName("SchedulingStatus")
    val schedulingStatus: Int,

    @SerializedName("SchedulingStatusInfo")
    val schedulingStatusInfo: String,

    @SerializedName("SelectShiftSchedule")
    val selectShiftSchedule: Boolean,

    @SerializedName("ShiftScheduleOptions")
    val shiftScheduleUpdateOptions: ShiftScheduleUpdateOptions,

    @SerializedName("ShiftSchedules")
    val shiftSchedules: Any,

    @SerializedName("ShiftSchedulesAll")
    val shiftScheduleFilterOptions: List<ShiftScheduleFilterOption>? = listOf(),

    @SerializedName("StandardWorkHours")
    val standardWorkHours: TAHour,

    @SerializedName("TotalWorkTime")
    val totalWorkTime: TAHour?,

    @SerializedName("TotalWorkMinutes")
    val totalWorkMinutes: TATime,

    @SerializedName("VacationDays")
    val vacationDays: Int
) {
    // The hour value is preferred when present, with the minute value as the fallback. TAHour is
    // assigned to TATime here, so it must be usable as one.
    val totalWorkTimeOrMinutes: TATime
        get() = totalWorkTime ?: totalWorkMinutes

    val leaveHoursOrMinutes: TATime
        get() = leaveHours ?: leaveMinutes

    /** 月限假剩餘天數 */
    val monthLeaveDaysSurplus: Int
        get() = monthLeaveDaysUnUsed

    // Returns the date of the first calendar entry whose shiftId is in the option's shiftIds, so
    // the result follows the order of the calendars list. A null shiftIds or calendars value, or
    // no match, gives null.
    fun getShiftMinDate(updateOption: ShiftScheduleUpdateOption): Date? {
        return updateOption.shiftIds?.let { shiftIds ->
            calendars?.firstOrNull { it.shiftId in shiftIds }?.date
        }
    }

    // The same as getShiftMinDate, but it takes the last matching entry in list order.
    fun getShiftMaxDate(updateOption: ShiftScheduleUpdateOption): Date? {
        return updateOption.shiftIds?.let { shiftIds ->
            calendars?.findLast { it.shiftId in shiftIds }?.date
        }
    }

    // True when any range with status 0 contains the date, comparing milliseconds with both ends
    // inclusive. A null list gives false.
    fun isEmpSchedulingDateRange(date: Date): Boolean {
        return schedulingRangeStatus?.firstOrNull {
            it.status == 0 && date.time >= it.startDate.time && date.time <= it.endDate.time
        } != null
    }

    // The match needs exact millisecond equality, so a selected time differing by even a second
    // finds no day and an empty map is returned.
    fun getEmployeeSchedulingMap(selectedTimeMillis: Long): Map<UUID, List<Employee>> {
        return calendars?.find { it.date.time == selectedTimeMillis }?.getEmployeeSchedulingMap()
            ?: emptyMap()
    }

    fun getEmployeeLeaveSheetList(selectedTimeMillis: Long): List<Employee> {
        return calendars?.find { it.date.time == selectedTimeMillis }?.getEmployeeLeaveSheetList()
            ?: emptyList()
    }

    fun getEmployeeTripSheetList(selectedTimeMillis: Long): List<Employee> {
        return calendars?.find { it.date.time == selectedTimeMillis }?.getEmployeeTripSheetList()
            ?: emptyList()
    }

    // This uses the same exact-millisecond day lookup as the functions above, with an empty list
    // when there is no match.
    fun getEmployeeDayOffList(selectedTimeMillis: Long): List<Employee> {
        return calendars?.find { it.date.time == selectedTimeMillis }?.getEmployeeDayOffList()
            ?: emptyList()
    }

    companion object {

        /**
         * The TreeSet sorts the boundaries and drops duplicates. A shift from 09:00 to 18:00 with
         * support from 13:00 to 15:00 gives [09:00, 13:00, 15:00, 18:00]. A time pair is added
         * only when both of its ends are non-null.
         */
        fun getShiftTimes(employee: Employee): List<Date> = with(TreeSet<Date>()) {
            val workOnTime = employee.workOnTime
            val workOffTime = employee.workOffTime
            if (workOnTime != null && workOffTime != null) {
                this.add(workOnTime)
                this.add(workOffTime)
            }
            employee.getPartialSupport(false).forEach { partialSupport ->
                val onTime = partialSupport.workOnTime
                val offTime = partialSupport.workOffTime
                if (onTime != null && offTime != null) {
                    this.add(onTime)
                    this.add(offTime)
                }
            }
            ArrayList(this)
        }

        /**
         * Each pair of neighbouring boundaries becomes one copied Employee. [09:00, 13:00, 15:00,
         * 18:00] gives 09–13, 13–15 and 15–18. Segments that isLeaveSheet reports are skipped.
         * With fewer than two boundaries the loop never runs.
         */
        fun getShiftTime(employee: Employee): List<Employee> {
            val workOnTime = employee.workOnTime
            val workOffTime = employee.workOffTime
            return if (workOnTime != null && workOffTime != null) {
                val shiftTimes = getShiftTimes(employee)
                val employeeList = mutableListOf<Employee>()
                for (i in 0 until shiftTimes.size - 1) {
                    val on = shiftTimes[i]
                    val off = shiftTimes[i + 1]
                    val isLeaveSheet = employee.isLeaveSheet(on, off)
                    if (!isLeaveSheet) {
                        val emp = employee.copy()
                        // This must be computed before apply overwrites the times. A segment
                        // differing from the original 09–18 sets the flag, so only an unsplit
                        // segment keeps the existing value.
                        val isWorkTimeChanged =
                            emp.isWorkTimeChanged || emp.workOnTime != on || emp.workOffTime != off
                        emp.apply {
                            this.workOnTime = on
                            this.workOffTime = off
                            this.isWorkTimeChanged = isWorkTimeChanged
                        }
                        employeeList.add(emp)
                    }
                }
                employeeList
            } else {
                // Without both main work times, even partial supports produce no segments.
                emptyList()
            }
        }

        /**
         * This is the calendar-day version of the boundary list, built from the shift schedule's
         * times plus each partial support.
         */
        fun getShiftTimes(taCalendar: TACalendar): List<Date> = with(TreeSet<Date>()) {
            taCalendar.shiftSchedule?.let { shiftSchedule ->
                shiftSchedule.workOnTime?.let { onTime ->
                    shiftSchedule.workOffTime?.let { offTime ->
                        this.add(onTime)
                        this.add(offTime)
                    }
                }
            }
            taCalendar.getPartialSupport(false).forEach { partialSupport ->
                partialSupport.workOnTime?.let { onTime ->
                    partialSupport.workOffTime?.let { offTime ->
                        this.add(onTime)
                        this.add(offTime)
                    }
                }
            }
            ArrayList(this)
        }

        /**
         * For each segment, a matching partial support is wrapped when getTargetPartialSupport
         * finds one. Otherwise an entry is built from the shift schedule, keeping its original
         * times for comparison.
         */
        fun getShiftTime(taCalendar: TACalendar): List<BaseEmployeeScheduling> {
            val shiftSchedule = taCalendar.shiftSchedule
            return if (shiftSchedule?.workOnTime != null && shiftSchedule.workOffTime != null) {
                val shiftTimes = getShiftTimes(taCalendar)
                val employeeList = mutableListOf<BaseEmployeeScheduling>()
                for (i in 0 until shiftTimes.size - 1) {
                    val on = shiftTimes[i]
                    val off = shiftTimes[i + 1]
                    val targetPartialSupport = taCalendar.getTargetPartialSupport(false, on, off)
                    val emp = targetPartialSupport?.let { BaseEmployeeScheduling(it) }
                    if (emp != null) {
                        employeeList.add(emp)
                    } else {
                        // The flag is true if it was already set, or if this segment's bounds
                        // differ from the schedule's current on/off times.
                        val isWorkTimeChanged =
                            shiftSchedule.isWorkTimeChanged || shiftSchedule.workOnTime != on || shiftSchedule.workOffTime != off
                        employeeList.add(
                            BaseEmployeeScheduling(
                                startTime = on,
                                endTime = off,
                                originalStartTime = shiftSchedule.originalWorkOnTime,
                                originalEndTime = shiftSchedule.originalWorkOffTime,
                                isWorkTimeChanged = isWorkTimeChanged
                            )
                        )
                    }
                }
                employeeList
            } else {
                emptyList()
            }
        }
    }
}
