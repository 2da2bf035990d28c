/*
 * Carries the server's rules for punching before the on-duty time or after the off-duty time.
 * isAdvanceWork and isPostponeWork each pass their own flag, boundary time and minute margin to
 * one private check, which compares a punch time with that boundary shifted by the margin. The
 * reason lists are not read by these checks.
 */
package com.bramelor.tube.data.model.punchCard

import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.concurrent.TimeUnit

// 打卡提前/延長工時設定的相關資料
data class CheckInExtendWorkHourRule(
    @SerializedName("WorkOffTime")
    val workOffTime: Date?,
    @SerializedName("WorkOnTime")
    val workOnTime: Date?,
    @SerializedName("SysDate")
    val sysDate: Date,
    @SerializedName("AdvanceWorkMinute")
    val advanceWorkMinute: Int,
    @SerializedName("AdvanceWorkStatus")
    val advanceWorkStatus: Boolean,
    @SerializedName("PostponeWorkMinute")
    val postponeWorkMinute: Int,
    @SerializedName("PostponeWorkStatus")
    val postponeWorkStatus: Boolean,
    @SerializedName("IsFacePassEnableOutOfOffice")
    val isFacePassEnableOutOfOffice: Boolean,
    @SerializedName("AdvanceWorkReasonType")
    val advanceWorkReason: List<ExtendWorkReason>?,
    @SerializedName("PostponeWorkReasonType")
    val postponeWorkReason: List<ExtendWorkReason>?
) {
    /**
     * 是否提前工時
     * */
    fun isAdvanceWork(time: Date?): Boolean {
        return checkExtendWorkHour(
            type = ExtendWorkType.ADVANCE_WORK,
            status = advanceWorkStatus,
            workTime = workOnTime,
            minute = advanceWorkMinute,
            time = time
        )
    }

    /**
     * 是否延長工時
     * */
    fun isPostponeWork(time: Date?): Boolean {
        return checkExtendWorkHour(
            type = ExtendWorkType.POSTPONE_WORK,
            status = postponeWorkStatus,
            workTime = workOffTime,
            minute = postponeWorkMinute,
            time = time
        )
    }

    /**
     * 是否提前/延長工時
     * */
    private fun checkExtendWorkHour(
        type: ExtendWorkType,
        status: Boolean,
        workTime: Date?,
        minute: Int,
        time: Date?
    ): Boolean {
        // A disabled rule returns false before any time is compared.
        if (status == false) return false
        // A missing boundary or punch time also gives false rather than throwing.
        if (workTime == null || time == null) return false

        return when (type) {
            ExtendWorkType.ADVANCE_WORK -> {
                // The comparison is strictly before: with workOnTime 09:00 and 30 minutes, 08:20
                // gives true but exactly 08:30 gives false.
                time.before(Date(workTime.time - TimeUnit.MINUTES.toMillis(minute.toLong())))
            }

            ExtendWorkType.POSTPONE_WORK -> {
                // This is likewise strictly after workOffTime plus the margin, so with 18:00 and
                // 30 minutes a punch must be later than 18:30.
                time.after(Date(workTime.time + TimeUnit.MINUTES.toMillis(minute.toLong())))
            }
        }
    }

}
