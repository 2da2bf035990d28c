/*
 * Shared contract for schedule options: two leave checks and a display color.
 */
package com.bramelor.tube.data.model.schedulingCalendar

interface ShiftScheduleOption {
	fun isLeave(): Boolean
	fun isLeaveUI(): Boolean
	val colorCode: String

}
