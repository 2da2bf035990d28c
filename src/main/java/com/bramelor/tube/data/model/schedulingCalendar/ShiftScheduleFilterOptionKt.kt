@file:JvmName("ShiftScheduleFilterOptionKt")

package com.bramelor.tube.data.model.schedulingCalendar

import com.bramelor.baselibrary.utils.UUIDHelper

/**
 * Both arguments are null, so its colorCode is "" and isLeave is false.
 */
val ALL_SHEET = ShiftScheduleFilterOption(null, null)
val DAY_OFF = ShiftScheduleFilterOption("#99999B", UUIDHelper.Empty)
val ON_LEAVE = ShiftScheduleFilterOption("#FA9A9E", UUIDHelper.LEAVE_SHEET)
val SUPPORT = ShiftScheduleFilterOption("#333333", null)
val BUSINESS_TRIP = ShiftScheduleFilterOption("#F5A623", UUIDHelper.TRIP)
