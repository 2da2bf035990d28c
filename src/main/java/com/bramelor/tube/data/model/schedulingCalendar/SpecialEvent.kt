/*
 * Gson-mapped named event with start and end Dates, rendered as a one-line label by toString.
 */
package com.bramelor.tube.data.model.schedulingCalendar

import com.google.gson.annotations.SerializedName
import com.bramelor.tube.utils.DateFormatterUtils
import java.util.Date

data class SpecialEvent(
        @SerializedName("EventName")
        var eventName: String,

        @SerializedName("StartDateTime")
        val startDateTime: Date,

        @SerializedName("EndDateTime")
        val endDateTime: Date
) {

    /**
     * Joins the name, a space, and then the start and end times in the TIME format with a tilde
     * between them. For example, it gives "Drill 09:00~10:00" when TIME renders hours and minutes.
     */
    override fun toString(): String {
        return eventName + " " + DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.TIME, startDateTime) +
                "~" + DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.TIME, endDateTime)
    }
}
