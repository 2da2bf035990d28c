package com.bramelor.tube.data.model.schedulingCalendar

/**
 * DAY_OFF_COLOR_CODE matches the grey MonthLeave.colorCode returns for leave.
 */
const val SUPPORT_COLOR_CODE = "#333333"
const val BUSINESS_TRIP_COLOR_CODE = "#F5A623"
const val ON_LEAVE_COLOR_CODE = "#FA9A9E"
const val DAY_OFF_COLOR_CODE = "#99999B"
