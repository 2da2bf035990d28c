/*
 * Contract for updating shifts: the target shift ids, the chosen schedule's id, name, color and
 * remark, and a check for each calendar day.
 */
package com.bramelor.tube.data.model.schedulingCalendar

import com.prolificinteractive.materialcalendarview.CalendarDay
import java.util.UUID

interface ShiftScheduleUpdateOption {
	val shiftIds: List<UUID>?
	val shiftScheduleId: UUID
	val shiftScheduleName: String
	val originalColorCode: String
	fun isEffectiveShiftScheduleDay(currentDay: CalendarDay): Boolean
	val remark: String
}
