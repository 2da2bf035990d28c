/*
 * Gson-mapped filter choice that implements ShiftScheduleOption. The JSON "ColorCode" lands in
 * originalColorCode, and colorCode derives the shown color from it. Leave status comes from the
 * id: isLeave matches only UUIDHelper.Empty, while isLeaveUI accepts four ids. A two-argument
 * constructor builds preset options that carry just a color and an id.
 */
package com.bramelor.tube.data.model.schedulingCalendar

import com.google.gson.annotations.SerializedName
import com.bramelor.baselibrary.utils.UUIDHelper
import java.util.Date
import java.util.UUID

data class ShiftScheduleFilterOption(
	@SerializedName("ShiftScheduleId") val shiftScheduleId: UUID?,
	@SerializedName("ShiftScheduleName") val shiftScheduleName: String?,
	@SerializedName("ShiftScheduleRemark") val shiftScheduleRemark: String?,
	@SerializedName("ColorCode") var originalColorCode: String?,
	@SerializedName("Remark") val remark: String?,
	@SerializedName("EffictiveStartDate") val effectiveStartDate: Date?,
	@SerializedName("EffictiveEndDate") val effectiveEndDate: Date?,
	@SerializedName("WorkingDays") val workingDays: Any?,
	@SerializedName("Cycles") val cycles: Any?,
	@SerializedName("Remnant") val remnant: Any?
) : ShiftScheduleOption {
	/**
	 * Narrower than isLeaveUI: holidays, rest days and national holidays give false here.
	 */
	override fun isLeave(): Boolean {
		return shiftScheduleId == UUIDHelper.Empty
	}

	override fun isLeaveUI(): Boolean {
		return listOf(
			UUIDHelper.Empty,
			UUIDHelper.HOLIDAYS,
			UUIDHelper.REST_DAY,
			UUIDHelper.NATIONAL_HOLIDAY,
		).contains(shiftScheduleId)
	}

	/**
	 * Fills every field but the color and id with null; the presets are built this way.
	 */
	constructor(originalColorCode: String?, shiftScheduleId: UUID?) : this(
		shiftScheduleId, null, null, originalColorCode, null, null, null, null, null, null
	)

	/**
	 * Leave overrides any stored color, so an Empty-id option shows DAY_OFF_COLOR_CODE; otherwise
	 * a null originalColorCode yields an empty string.
	 */
	override val colorCode: String
		get() {
			if (isLeave()) return DAY_OFF_COLOR_CODE

			return originalColorCode ?: ""
		}
}
