/*
 * Models a leave request as a SchedulingMessage, so calendar code can read its times, summary and
 * type like any other message. The companion merges overlapping leaves into sorted, disjoint spans
 * by extending end times in place, which is why the end time is var. isContainAll then tests
 * whether one span covers a given range.
 */
package com.bramelor.tube.data.model.schedulingCalendar

import com.google.gson.annotations.SerializedName
import com.bramelor.tube.R
import com.bramelor.tube.utils.DateFormatterUtils
import java.util.Date
import java.util.UUID

/**
 * 請假單
 */
data class LeaveSheet(
    @SerializedName("LeaveRequestFormId")
    val leaveRequestFormId: UUID?,
    @SerializedName("LeaveStartDatetime")
    val leaveStartDatetime: Date,
    @SerializedName("LeaveEndDatetime")
    var leaveEndDatetime: Date,
    @SerializedName("TotalHours")
    val totalHours: Float
) : SchedulingMessage {
    /**
     * Merged spans are built with this constructor, so they have no form id and zero TotalHours.
     */
    constructor(
        leaveStartDatetime: Date,
        leaveEndDatetime: Date
    ) : this(null, leaveStartDatetime, leaveEndDatetime, 0f)

    override val startTime: Date
        get() = leaveStartDatetime

    override val endTime: Date
        get() = leaveEndDatetime

    override val summaryTime: String
        get() = "%s~%s".format(
            DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.TIME, leaveStartDatetime),
            DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.TIME, leaveEndDatetime)
        )

    override val type: SchedulingMessageType
        get() = SchedulingMessageType.LEAVE

    override val formTypeResId
        get() = R.string.PT_OnLeave

    companion object {
        // 合併重疊的請假單
        fun combineLeaveSheets(leaveSheets: List<LeaveSheet>?): List<LeaveSheet> {
            return when {
                leaveSheets.isNullOrEmpty() -> emptyList()
                leaveSheets.size == 1 -> leaveSheets
                else -> {
                    val output = mutableListOf<LeaveSheet>()
                    // After sorting by start, each sheet either extends the running span or closes
                    // it and starts a new one. Spans that only touch are merged, because before is
                    // strict. For example, 9–11, 10–12 and 13–14 yield 9–12 and 13–14.
                    leaveSheets.sortedBy { it.leaveStartDatetime }.reduce { acc, leaveSheet ->
                        if (acc.leaveEndDatetime.before(leaveSheet.leaveStartDatetime)) {
                            output.add(acc)
                            LeaveSheet(leaveSheet.leaveStartDatetime, leaveSheet.leaveEndDatetime)
                        } else {
                            if (leaveSheet.leaveEndDatetime.after(acc.leaveEndDatetime)) {
                                // acc can be the caller's first sorted sheet, so this also changes
                                // that input object.
                                acc.leaveEndDatetime = leaveSheet.leaveEndDatetime
                            }
                            acc
                        }
                    }.run {
                        // reduce never adds the last open span, so it is added here.
                        output.add(this)
                    }
                    output
                }
            }
        }
    }

    fun isContainAll(startTime: Date, endTime: Date): Boolean {
        // Both bounds are inclusive, so a range equal to the leave counts as contained.
        return leaveStartDatetime.time <= startTime.time && leaveEndDatetime.time >= endTime.time
    }
}
