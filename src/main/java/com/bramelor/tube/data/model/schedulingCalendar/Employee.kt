/*
 * Holds one employee's scheduling-calendar entry, read by Gson from the serialized names, and
 * answers questions about it. Leave and trip sheets are exposed either sorted or passed through
 * LeaveSheet.combineLeaveSheets. The combined leave list feeds both the leave check and the
 * filtering of partial support shifts. Support is either all-time, marked by a non-null department
 * id, or partial, given as a list of shifts. The work-time and shift setters change the instance
 * in place.
 */
package com.bramelor.tube.data.model.schedulingCalendar

import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.UUID

data class Employee(
    @SerializedName("ChineseName") val chineseName: String?,
    @SerializedName("EmployeeId") val employeeId: String?,
    @SerializedName("EmployeeNumber") val employeeNumber: String?,
    @SerializedName("IsWork") val workType: Int,
    @SerializedName("IsWorkTimeChanged") var isWorkTimeChanged: Boolean,
    @SerializedName("ShiftScheduleId") var shiftScheduleId: UUID?,
    @SerializedName("ShiftScheduleName") var shiftScheduleName: String?,
    @SerializedName("ColorCode") var colorCode: String?,
    @SerializedName("CycleSn") val cycleSn: Int,
    @SerializedName("WorkOnTime") var workOnTime: Date?,
    @SerializedName("WorkOffTime") var workOffTime: Date?,
    @SerializedName("OriginalWorkOnTime") val originalWorkOnTime: Date?,
    @SerializedName("OriginalWorkOffTime") val originalWorkOffTime: Date?,
    @SerializedName("LeaveSheets") var leaveSheets: List<LeaveSheet>?,
    @SerializedName("TripSheets") val tripSheets: List<TripSheet>?,
    @SerializedName("SupportDeptId") val supportDeptId: UUID?,
    @SerializedName("SupportDeptName") val supportDeptName: String?,
    @SerializedName("PartialSupport") val partialSupport: List<SupportInfo>?,
) {
    /**
     * Sets every nullable field to null, both ints to 0 and the changed flag to false, so an empty
     * instance can be built without arguments.
     */
    constructor() : this(
        null,
        null,
        null,
        0,
        false,
        null,
        null,
        null,
        0,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null
    )

    fun getSortedLeaveSheets(): List<LeaveSheet> {
        // Orders by start time, then by end time when starts are equal. A null list yields an
        // empty list, and the stored list itself stays unsorted.
        return leaveSheets?.sortedWith(
            compareBy(
                { it.leaveStartDatetime },
                { it.leaveEndDatetime }
            )
        ).orEmpty()
    }

    fun getCombinedLeaveSheets(): List<LeaveSheet> {
        return LeaveSheet.combineLeaveSheets(leaveSheets)
    }

    fun getSortedTripSheets(): List<TripSheet> {
        return tripSheets?.sortedWith(
            compareBy(
                { it.tripStartDatetime },
                { it.tripEndDatetime }
            )
        ).orEmpty()
    }

    fun isLeaveSheet(startTime: Date, endTime: Date): Boolean {
        // True when at least one combined leave sheet reports through isContainAll that it covers
        // the whole span from startTime to endTime.
        return getCombinedLeaveSheets().firstOrNull {
            it.isContainAll(startTime, endTime)
        } != null
    }

    fun isWorkingType(): Boolean {
        // Every work type other than DAY_OFF counts as working.
        return workType != WorkType.DAY_OFF.type
    }

    fun isSupport(): Boolean {
        return isAllTimeSupport() || isPartialSupport()
    }

    fun isPartialSupport(): Boolean {
        // Null and empty lists both count as no partial support.
        return partialSupport.isNullOrEmpty().not()
    }

    fun isAllTimeSupport(): Boolean {
        return supportDeptId != null
    }

    fun updateWorkTimeAndStatus(workOnTime: Date, workOffTime: Date, isWorkTimeChanged: Boolean) {
        // The times and the changed flag are updated together, while originalWorkOnTime and
        // originalWorkOffTime are vals and keep their parsed values.
        this.workOnTime = workOnTime
        this.workOffTime = workOffTime
        this.isWorkTimeChanged = isWorkTimeChanged
    }

    fun setShiftScheduling(shiftScheduleId: UUID, shiftScheduleName: String, colorCode: String) {
        this.shiftScheduleId = shiftScheduleId
        this.shiftScheduleName = shiftScheduleName
        this.colorCode = colorCode
    }

    fun getTargetPartialSupport(
        removeShiftIfLeaveExisted: Boolean,
        startTime: Date,
        endTime: Date
    ): SupportInfo? {
        // Matching uses Date equality, so both bounds must be identical to the millisecond. A
        // shift from 09:00 to 12:00 matches a request for 09:00 to 12:00, but not one for 09:00 to
        // 13:00. When nothing matches, an all-time supporter gets a new SupportInfo over the
        // employee's current work times, which may be null, even if partial shifts exist.
        return getPartialSupport(removeShiftIfLeaveExisted).find {
            it.workOnTime == startTime && it.workOffTime == endTime
        } ?: if (isAllTimeSupport()) {
            SupportInfo("", workOnTime, workOffTime)
        } else {
            null
        }
    }

    /**
     * Get support shift
     *
     * @param removeShiftIfLeaveExisted Whether to remove the shift
     * if it is covered by a leave.
     *
     * If true, the shift will be removed.
     * If false, the shift will not be removed.
     * @return List<SupportInfo> The list of partial support shifts.
     */
    fun getPartialSupport(removeShiftIfLeaveExisted: Boolean): List<SupportInfo> {
        if (partialSupport == null) {
            return emptyList()
        }

        if (removeShiftIfLeaveExisted.not()) {
            // Returns the stored list itself, unfiltered.
            return partialSupport
        }

        // Drops each shift whose full span lies inside some combined leave sheet, and always keeps
        // shifts missing either bound. The combined leave list is rebuilt for every shift checked.
        return partialSupport.filter { support ->
            getCombinedLeaveSheets().any {
                support.workOnTime != null && support.workOffTime != null &&
                    it.isContainAll(
                        support.workOnTime!!,
                        support.workOffTime!!
                    )
            }.not()
        }
    }
}
