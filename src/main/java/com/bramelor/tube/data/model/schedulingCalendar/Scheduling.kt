/*
 * A Gson-mapped record of one date's schedule assignment and its schedule range; shiftScheduleId
 * may be null.
 */
package com.bramelor.tube.data.model.schedulingCalendar

import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.UUID

data class Scheduling(
        @SerializedName("Date")
        val date: Date,
        @SerializedName("ShiftScheduleId")
        val shiftScheduleId: UUID?,
        @SerializedName("ScheduleStartDate")
        val scheduleStartDate: Date,
        @SerializedName("ScheduleEndDate")
        val scheduleEndDate: Date
)
