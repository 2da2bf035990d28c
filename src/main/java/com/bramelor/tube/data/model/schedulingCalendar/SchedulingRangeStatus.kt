/*
 * Holds a status code and a start and end date, read by Gson from the Status, StartDate and
 * EndDate keys, and shows them as one date range.
 */
package com.bramelor.tube.data.model.schedulingCalendar

import com.google.gson.annotations.SerializedName
import com.bramelor.tube.utils.DateFormatterUtils
import java.util.Date

/**
 * SchedulingRangeStatus
 */
data class SchedulingRangeStatus(
        @SerializedName("Status") val status: Int,
        @SerializedName("StartDate") val startDate: Date,
        @SerializedName("EndDate") val endDate: Date
) {

    /**
     * Both dates are formatted with DATE_SLASH and joined by a tilde, rebuilt on every read.
     */
    val duration: String
        get() = String.format("%s~%s"
                , DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.DATE_SLASH, startDate)
                , DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.DATE_SLASH, endDate))

}
