/*
 * Maps the three scheduling states to the integer codes 0, 1 and 2.
 */
package com.bramelor.tube.data.model.schedulingCalendar

/**
 * SchedulingStatus
 */
enum class SchedulingStatus(val status: Int) {
    ArrangementAvailable(0),
    PendingForApproval(1),
    Released(2)
}
