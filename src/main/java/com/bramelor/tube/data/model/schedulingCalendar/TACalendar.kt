/*
 * A Gson-mapped day of a scheduling calendar whose computed properties classify the day as leave,
 * work or support, and whose helpers filter and group the day's employees. Every derived view is a
 * getter, so sorting and leave-sheet merging run again on each read. isLeave builds on
 * isEmptyShift and isLeaveIgnoreEmptyShift, which in turn rely on isSupport and isSpecialWork.
 * getTargetPartialSupport builds on getPartialSupport, which checks support windows against
 * combinedLeaveSheets. getEmployeeLeaveSheetList writes merged sheets back into the Employee
 * objects it returns.
 */
package com.bramelor.tube.data.model.schedulingCalendar

import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.UUID

data class TACalendar(
    @SerializedName("AdjustmentScheduleTime") val adjustmentScheduleTime: Boolean,
    @SerializedName("AdvanceLeave") val advanceLeave: Boolean,
    @SerializedName("ArrangeLeave") val arrangeLeave: Boolean,
    @SerializedName("BillingStatus") val billingStatus: Int,
    @SerializedName("CalendarEvent") val calendarEvent: CalendarEvent?,
    @SerializedName("CycleSn") val cycleSn: Int,
    @SerializedName("Date") val date: Date,
    @SerializedName("DayStartTime") val dayStartTime: Date,
    @SerializedName("Employees") val employees: List<Employee>?,
    @SerializedName("SelectShiftSchedule") val selectShiftSchedule: Boolean,
    @SerializedName("ShiftId") val shiftId: UUID,
    @SerializedName("ShiftSchedule") val shiftSchedule: ShiftSchedule?,
    @SerializedName("FinalBilling") val finalBilling: Boolean,
    @SerializedName("IsEditable") val isEditable: Boolean,
    @SerializedName("IsExistTransferShifts") val isExistTransferShifts: Boolean,
    @SerializedName("IsShiftRules") val isShiftRules: Boolean,
    @SerializedName("ItemOptionId") var itemOptionId: String?,
    @SerializedName("LeaveSheets") val leaveSheets: List<LeaveSheet>?,
    @SerializedName("TripSheets") val tripSheets: List<TripSheet>?,
    @SerializedName("OvertimeSheets") val overtimeSheets: Any?,
    @SerializedName("SourceShiftScheduleName") val sourceShiftScheduleName: String,
    @SerializedName("SourceShiftScheduleRemark") val sourceShiftScheduleRemark: String,
    @SerializedName("SpecialEvents") val specialEvents: List<SpecialEvent>,
    @SerializedName("SupportDeptId") val supportDeptId: UUID?,
    @SerializedName("SupportDeptName") val supportDeptName: String?,
    @SerializedName("PartialSupport") val partialSupport: List<SupportInfo>?,
) {
    // Sorts by start time, with end time breaking ties; a null list yields an empty list rather
    // than null.
    public val sortedLeaveSheets: List<LeaveSheet>
        get() = leaveSheets?.sortedWith(
            compareBy(LeaveSheet::leaveStartDatetime, LeaveSheet::leaveEndDatetime)
        ).orEmpty()

    // Merging is delegated to LeaveSheet.combineLeaveSheets and recomputed on every access, so
    // isLeaveSheet and getPartialSupport redo it per call.
    public val combinedLeaveSheets: List<LeaveSheet>
        get() = LeaveSheet.combineLeaveSheets(leaveSheets)

    public val sortedTripSheets: List<TripSheet>
        get() = tripSheets?.sortedWith(
            compareBy(TripSheet::tripStartDatetime, TripSheet::tripEndDatetime)
        ).orEmpty()

    // Leave sheets come first and trip sheets follow, each sorted only within its own group, so
    // the combined list is not chronological overall.
    public val leaveSheetsNTripSheets: List<SchedulingMessage>
        get() = sortedLeaveSheets + sortedTripSheets

    public fun isLeaveSheet(startTime: Date, endTime: Date): Boolean {
        // True when at least one merged leave sheet covers the whole startTime to endTime range,
        // as judged by isContainAll.
        return combinedLeaveSheets.any { it.isContainAll(startTime, endTime) }
    }

    public val isSupport: Boolean
        get() = isAllTimeSupport || isPartialSupport

    public val isPartialSupport: Boolean
        get() = partialSupport.isNullOrEmpty().not()

    public val isAllTimeSupport: Boolean
        get() = supportDeptId != null

    // A null itemOptionId gives false; otherwise true only when it differs from the WORK type,
    // ignoring case.
    private val isItemOptionLeave: Boolean
        get() = itemOptionId?.equals(CalendarType.WORK.type, true) == false

    public val isLeave: Boolean
        get() = isEmptyShift || isLeaveIgnoreEmptyShift

    public val isEmptyShift: Boolean
        get() = shiftSchedule == null && itemOptionId == null && calendarEvent == null

    // The checks run in a fixed order of priority: support, then calendar event, then item option,
    // then shift flags. For example, a day with a supportDeptId and a cycle-leave shift still
    // returns false.
    public val isLeaveIgnoreEmptyShift: Boolean
        get() {
            if (isSupport) {
                return false
            }

            // Support is already excluded here, so this is true for a special-day-off event, a
            // leave or cycle-leave shift, or a missing shift schedule.
            if (calendarEvent != null) {
                return isSpecialLeave
            }

            if (itemOptionId != null) {
                return isItemOptionLeave
            }

            if (shiftSchedule?.isLeaveUI() == true
                || shiftSchedule?.isCycleLeave() == true
            ) {
                return true
            }

            return false
        }

    // Support counts as work. A special-day-off event or a leave or cycle-leave shift counts as
    // not work. Any other non-null shift counts as work, and a missing shift counts as not work.
    public val isSpecialWork: Boolean
        get() {
            if (isSupport) {
                return true
            }

            if ((calendarEvent?.eventStatus == CalendarEventStatus.SPECIAL_DAY_OFF.status)
                || (shiftSchedule?.isCycleLeave() == true)
                || (shiftSchedule?.isLeaveUI() == true)
            ) {
                return false
            }

            if (shiftSchedule != null) {
                return true
            }

            return false
        }

    public val isSpecialLeave: Boolean
        get() = !isSpecialWork

    // With the flag set, drops entries whose on/off window lies fully inside a merged leave sheet.
    // Entries with a null on or off time are always kept.
    public fun getPartialSupport(removeShiftIfLeaveExisted: Boolean): List<SupportInfo> {
        val supportList = partialSupport ?: return emptyList()
        return supportList.filter { support ->
            val supportStart = support.workOnTime
            val supportEnd = support.workOffTime
            val hasLeaveSheet = supportStart != null
                && supportEnd != null
                && combinedLeaveSheets.any { it.isContainAll(supportStart, supportEnd) }
            if (removeShiftIfLeaveExisted) {
                hasLeaveSheet.not()
            } else {
                true
            }
        }
    }

    public fun getTargetPartialSupport(
        removeShiftIfLeaveExisted: Boolean,
        startTime: Date,
        endTime: Date,
    ): SupportInfo? {
        // Matching uses Date equality on both ends, so only an exact window returns a
        // partial-support entry.
        val supportList = getPartialSupport(removeShiftIfLeaveExisted)
        supportList.forEach { support ->
            if (support.workOnTime == startTime && support.workOffTime == endTime) {
                return support
            }
        }
        // With no partial match, an all-time support day falls back to a SupportInfo built from
        // the shift schedule's times, which may be null.
        return if (isAllTimeSupport) {
            SupportInfo(
                "",
                shiftSchedule?.workOnTime,
                shiftSchedule?.workOffTime,
            )
        } else {
            null
        }
    }

    fun specialEventsToString(): String {
        return specialEvents.joinToString("\n")
    }

    // Employees on day off or on all-time support are skipped. Each remaining shift-time entry is
    // grouped under its shiftScheduleId, and entries without an id are dropped; keys keep their
    // first-seen order.
    fun getEmployeeSchedulingMap(): Map<UUID, List<Employee>> {
        val employeeMap = mutableMapOf<UUID, MutableList<Employee>>()
        employees.orEmpty().forEach { employee ->
            if (employee.workType == WorkType.DAY_OFF.type || employee.isAllTimeSupport()) {
                return@forEach // 跳過這次迭代
            }

            val shiftTime = SchedulingCalendar.getShiftTime(employee)
            shiftTime.forEach {
                val shiftScheduleId = it.shiftScheduleId ?: return@forEach // 跳過這次迭代
                val list = employeeMap.getOrPut(shiftScheduleId) { mutableListOf() }
                list.add(it)
            }
        }
        return employeeMap
    }

    // onEach replaces each employee's leaveSheets with the merged list, changing the shared
    // Employee objects, so a later call merges the already merged sheets.
    fun getEmployeeLeaveSheetList(): List<Employee> {
        return employees.orEmpty().filter { employee ->
            employee.leaveSheets.isNullOrEmpty().not()
        }.onEach { employee ->
            employee.leaveSheets = employee.getCombinedLeaveSheets()
        }
    }

    fun getEmployeeTripSheetList(): List<Employee> {
        return employees.orEmpty().filter { employee ->
            employee.tripSheets.isNullOrEmpty().not()
        }
    }

    // Only day-off employees with no leave sheets qualify; those that have leave sheets appear in
    // getEmployeeLeaveSheetList instead.
    fun getEmployeeDayOffList(): List<Employee> {
        return employees.orEmpty().filter { employee ->
            employee.leaveSheets.isNullOrEmpty() && employee.workType == WorkType.DAY_OFF.type
        }
    }
}
