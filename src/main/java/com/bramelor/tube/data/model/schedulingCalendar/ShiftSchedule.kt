/*
 * Gson-mapped schedule entry for one shift: its id and name, color, cycle position and status,
 * current and original work times and rest minutes. Two checks mark it as leave in different ways,
 * one by id and one by cycle status.
 */
package com.bramelor.tube.data.model.schedulingCalendar

import com.google.gson.annotations.SerializedName
import com.bramelor.baselibrary.utils.UUIDHelper
import java.util.Date
import java.util.UUID

data class ShiftSchedule(

	@SerializedName("ShiftScheduleId")
	var shiftScheduleId: UUID,

	@SerializedName("ShiftScheduleName")
	var shiftScheduleName: String,

	@SerializedName("ShiftScheduleRemark")
	val shiftScheduleRemark: String,

	@SerializedName("ColorCode")
	val colorCode: String,

	@SerializedName("CycleSn")
	val cycleSn: Int,

	@SerializedName("CycleStatus")
	val cycleStatus: Int,

	@SerializedName("IsWorkTimeChanged")
	val isWorkTimeChanged: Boolean,

	@SerializedName("WorkOnTime")
	val workOnTime: Date?,

	@SerializedName("WorkOffTime")
	val workOffTime: Date?,

	@SerializedName("OriginalWorkOnTime")
	val originalWorkOnTime: Date?,

	@SerializedName("OriginalWorkOffTime")
	val originalWorkOffTime: Date?,

	@SerializedName("RestMinutes")
	val restMinutes: Float
) {

	/**
	 * True when the id equals any of four UUIDHelper constants, UUIDHelper.Empty among them; any
	 * other id, such as a regular shift's, gives false.
	 */
	fun isLeaveUI(): Boolean {
		return listOf(
			UUIDHelper.Empty,
			UUIDHelper.HOLIDAYS,
			UUIDHelper.REST_DAY,
			UUIDHelper.NATIONAL_HOLIDAY,
		).contains(shiftScheduleId)
	}

	/**
	 * Looks only at cycleStatus, not the id, so an entry with an ordinary shift id can still count
	 * as a cycle day off.
	 */
	fun isCycleLeave(): Boolean {
		return cycleStatus == CycleStatus.DAY_OFF.status
	}
}
