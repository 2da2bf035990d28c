/*
 * Holds one scheduling entry, default or support, with current and optional original work times.
 */
package com.bramelor.tube.data.model.schedulingCalendar

import java.util.Date

class BaseEmployeeScheduling(
    var type: BaseEmployeeSchedulingType = BaseEmployeeSchedulingType.DEFAULT,
    var supportDeptName: String? = null,
    var startTime: Date? = null,
    var endTime: Date? = null,
    var originalStartTime: Date? = null,
    var originalEndTime: Date? = null,
    var isWorkTimeChanged: Boolean = false
) {

    /**
     * Takes only department name and on/off times from SupportInfo; original times stay null, so
     * hasOriginalTime() returns false.
     */
    constructor(supportInfo: SupportInfo): this(
        BaseEmployeeSchedulingType.SUPPORT_INFO,
        supportInfo.supportDeptName,
        supportInfo.workOnTime,
        supportInfo.workOffTime
    )

    fun hasOriginalTime(): Boolean {
        return originalStartTime != null && originalEndTime != null
    }
}
