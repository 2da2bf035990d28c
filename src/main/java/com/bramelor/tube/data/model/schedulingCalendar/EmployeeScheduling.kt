/*
 * Describes one employee's shift entry as Gson reads it from JSON, with each property bound to its
 * key by @SerializedName. Cycles, Remnant and taLeaveMessages are typed List<Any>, so Gson fills
 * them with generic maps and lists rather than typed objects.
 */
package com.bramelor.tube.data.model.schedulingCalendar

import com.google.gson.annotations.SerializedName

/**
 * The spaces on both sides of the ideographic comma are part of the value, so any text joined with
 * it carries them too.
 */
const val DEPT_INFO_EMPLOYEE_MSG_SEPARATOR = " 、 "

/**
 * Each use draws a compiler warning, and the IDE can rewrite it to Employee through ReplaceWith.
 */
@Deprecated("remove this when refactor SchedulingCalendar done", ReplaceWith("com.bramelor.tube.data.model.schedulingCalendar.Employee"))
data class EmployeeScheduling(
    @SerializedName("ChineseName")
    val employeeName: String,
    @SerializedName("ColorCode")
    val colorCode: String,
    @SerializedName("CycleSn")
    val cycleSn: Int,
    @SerializedName("CycleStatus")
    val cycleStatus: Int,
    @SerializedName("Cycles")
    val cycles: List<Any>,
    @SerializedName("EmployeeId")
    val employeeId: String,
    @SerializedName("EmployeeNumber")
    val employeeNumber: String,
    @SerializedName("FinalBilling")
    val finalBilling: Boolean,
    @SerializedName("IsWork")
    val isWork: Int,
    @SerializedName("IsWorkTimeChanged")
    val isWorkTimeChanged: Boolean,
    @SerializedName("Remnant")
    val remnant: List<Any>,
    @SerializedName("RestHour")
    val restHour: Double,
    @SerializedName("ShiftScheduleId")
    val shiftScheduleId: String,
    @SerializedName("ShiftScheduleName")
    val shiftScheduleName: String,
    @SerializedName("WorkOffTime")
    val workOffTime: String,
    @SerializedName("WorkOnTime")
    val workOnTime: String,
    @SerializedName("taLeaveMessages")
    val taLeaveMessages: List<Any>
)
