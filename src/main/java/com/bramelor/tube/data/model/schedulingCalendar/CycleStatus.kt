/*
 * Int codes for a cycle's status: working or day off.
 */
package com.bramelor.tube.data.model.schedulingCalendar

enum class CycleStatus(val status: Int) {
    WORKING(1),
    DAY_OFF(2)
}
