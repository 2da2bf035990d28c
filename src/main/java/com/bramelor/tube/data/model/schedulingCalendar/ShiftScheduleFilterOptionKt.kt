/*
 * Preset filter options, each built from a color constant and an id.
 */
@file:JvmName("ShiftScheduleFilterOptionKt")

package com.bramelor.tube.data.model.schedulingCalendar

import com.bramelor.baselibrary.utils.UUIDHelper

/**
 * With a null color and a null id, isLeave is false and colorCode returns an empty string.
 */
val ALL_SHEET = ShiftScheduleFilterOption(null, null)
val DAY_OFF = ShiftScheduleFilterOption(DAY_OFF_COLOR_CODE, UUIDHelper.Empty)
val ON_LEAVE = ShiftScheduleFilterOption(ON_LEAVE_COLOR_CODE, UUIDHelper.LEAVE_SHEET)
val SUPPORT = ShiftScheduleFilterOption(SUPPORT_COLOR_CODE, null)
val BUSINESS_TRIP = ShiftScheduleFilterOption(BUSINESS_TRIP_COLOR_CODE, UUIDHelper.TRIP)
