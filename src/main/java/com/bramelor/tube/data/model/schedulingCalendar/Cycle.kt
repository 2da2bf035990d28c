/*
 * Gson-mapped shift cycle with option id, sequence number, status and work times.
 */
package com.bramelor.tube.data.model.schedulingCalendar

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson sets fields by reflection, so non-null fields like workOnTime can still hold null when the
 * JSON omits them.
 */
data class Cycle (
    @SerializedName("ItemOptionId")
    val itemOptionId: String,
    @SerializedName("RestTimes")
    val restTimes: List<Any>?,
    @SerializedName("CycleSn")
    val cycleSn: Int,
    @SerializedName("CycleStatus")
    val cycleStatus: Int,
    @SerializedName("WorkOnTime")
    val workOnTime: Date,
    @SerializedName("WorkOffTime")
    val workOffTime: Date
)
