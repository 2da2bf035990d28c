/*
 * Gson-mapped trip request that implements the SchedulingMessage contract, so it can be handled
 * alongside other scheduling messages. The start and end times come straight from the trip
 * datetimes, and the type is always TRIP. The JSON form type string is matched against the
 * TripType values to pick a label string resource.
 */
package com.bramelor.tube.data.model.schedulingCalendar

import com.google.gson.annotations.SerializedName
import com.bramelor.tube.R
import com.bramelor.tube.utils.DateFormatterUtils
import java.util.Date
import java.util.UUID

data class TripSheet(
        @SerializedName("TripRequestFormId")
        val tripRequestFormId: UUID,

        @SerializedName("FormType")
        val formType: String,

        @SerializedName("TotalMinutes")
        val totalMinutes: Float,

        @SerializedName("TripStartDatetime")
        val tripStartDatetime: Date,

        @SerializedName("TripEndDatetime")
        val tripEndDatetime: Date
) : SchedulingMessage {

        override val startTime: Date get() = tripStartDatetime

        override val endTime: Date get() = tripEndDatetime

        /**
         * Recomputed on each read. It gives the start and end in the TIME format separated by a
         * tilde, with no spaces.
         */
        override val summaryTime: String
                get() = String.format("%s~%s",
                        DateFormatterUtils.getFormattedDate(
                                DateFormatterUtils.Formatter.TIME,
                                tripStartDatetime
                        ),
                        DateFormatterUtils.getFormattedDate(
                                DateFormatterUtils.Formatter.TIME,
                                tripEndDatetime
                        )
                )

        override val type: SchedulingMessageType get() = SchedulingMessageType.TRIP

        /**
         * Compares the raw form type with each TripType string. An unmatched value such as "Other"
         * falls back to the official business label, the same as OfficialTrip.
         */
        override val formTypeResId: Int
                get() = when (formType) {
                        TripType.OFFICIAL.type -> R.string.SH_OfficialBusiness
                        TripType.BUSINESS.type -> R.string.SH_OnBusinessTrip
                        TripType.SMART_WORKING.type -> R.string.PT_SmartWorking
                        else -> R.string.SH_OfficialBusiness
                }
}
