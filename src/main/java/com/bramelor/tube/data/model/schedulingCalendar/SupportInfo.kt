/*
 * Gson-mapped support record whose department name and on/off work times are all nullable, so the
 * JSON may omit any of them.
 */
package com.bramelor.tube.data.model.schedulingCalendar

import com.google.gson.annotations.SerializedName
import java.util.Date

data class SupportInfo(
        @SerializedName("DeptCName")
        val supportDeptName: String?,

        @SerializedName("WorkOnTime")
        val workOnTime: Date?,

        @SerializedName("WorkOffTime")
        val workOffTime: Date?
)
