/*
 * Holds one leave-type period with its available, deducted and quota amounts. isValid tests
 * whether a date falls inside the period.
 */
package com.bramelor.tube.data.model.schedulingCalendar

import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.UUID

data class Remnant(
        @SerializedName("IndividualMonthLeaveTypeId")
        val individualMonthLeaveTypeId: UUID,
        @SerializedName("StartDate")
        val startDate: Date,
        @SerializedName("EndDate")
        val endDate: Date,
        @SerializedName("AvailableTime")
        val availableTime: Float,
        @SerializedName("DeductionTime")
        val deductionTime: Float,
        @SerializedName("Quota")
        val quota: Float
) {

    /**
     * Both ends are inclusive, because after/before are strict: a date equal to startDate or
     * endDate gives true.
     */
    fun isValid(date: Date): Boolean {
        return !(startDate.after(date) || endDate.before(date))
    }
}
