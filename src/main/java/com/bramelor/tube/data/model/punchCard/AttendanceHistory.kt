/*
 * Holds one punch record read from JSON through Gson, with each property bound to the key named in
 * its SerializedName annotation.
 */
package com.bramelor.tube.data.model.punchCard

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Only the last three properties are nullable, so callers must handle null for them.
 */
data class AttendanceHistory(
    @SerializedName("AttendanceHistoryId")
    val attendanceHistoryId: String,
    @SerializedName("punchDate")
    val punchDate: Date,
    @SerializedName("punchType")
    val punchType: Int,
    @SerializedName("LocationName")
    val locationName: String,
    @SerializedName("Note")
    val note: String,
    @SerializedName("clientIp")
    val clientIp: String?,
    @SerializedName("CanOverride")
    val canOverride: Boolean?,
    @SerializedName("OverrideMessage")
    val overrideMessage: String?
)
