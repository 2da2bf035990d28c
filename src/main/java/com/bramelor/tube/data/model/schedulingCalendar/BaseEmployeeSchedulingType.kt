/*
 * Marks a BaseEmployeeScheduling entry as default or built from SupportInfo.
 */
package com.bramelor.tube.data.model.schedulingCalendar

enum class BaseEmployeeSchedulingType {
    DEFAULT,
    SUPPORT_INFO
}
