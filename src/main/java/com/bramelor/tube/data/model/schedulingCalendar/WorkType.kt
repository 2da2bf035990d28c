/*
 * Distinguishes working days from days off, and each kind carries a fixed integer code.
 */
package com.bramelor.tube.data.model.schedulingCalendar

enum class WorkType(val type: Int) {
    WORKING(1),
    DAY_OFF(2)
}
