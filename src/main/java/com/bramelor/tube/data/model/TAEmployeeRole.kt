package com.bramelor.tube.data.model

import com.google.gson.annotations.SerializedName

/**
 * TA employee permissions / roles.
 */
data class TAEmployeeRole(
    @SerializedName("IsDeptSupervisor") val isDeptSupervisor: Boolean = false,
    @SerializedName("IsSupervisor") val isSupervisor: Boolean = false,
    @SerializedName("IsTAModuleAdmin") val isTAModuleAdmin: Boolean = false,
    @SerializedName("IsTAAdmin") val isTAAdmin: Boolean = false,
    @SerializedName("IsSchedulingAdmin") val isSchedulingAdmin: Boolean = false,
    @SerializedName("IsBehalfApplication") val isBehalfApplication: Boolean = false,
    @SerializedName("IsTAPunchClockAdmin") val isTAPunchClockAdmin: Boolean = false,
    @SerializedName("IsHavePunchingMachine") val isHavePunchingMachine: Boolean = false,
    @SerializedName("BehalfFormTypes") val behalfFormTypes: List<String> = emptyList(),
)
