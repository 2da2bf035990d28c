/*
 * Gson-mapped holder that pairs a list of MonthLeave entries with a list of Shift entries.
 */
package com.bramelor.tube.data.model.schedulingCalendar

import com.google.gson.annotations.SerializedName

data class ShiftScheduleUpdateOptions(
        @SerializedName("MonthLeaves")
        val monthLeaves: List<MonthLeave>,

        @SerializedName("Shifts")
        val shifts: List<Shift>
)
