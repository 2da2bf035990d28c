/*
 * Defines what a scheduling message exposes: a type, summary text, a form-type resource id and a
 * time span.
 */
package com.bramelor.tube.data.model.schedulingCalendar

import java.util.Date

interface SchedulingMessage {

    val type: SchedulingMessageType

    val summaryTime: String

    val formTypeResId: Int

    val startTime: Date

    val endTime: Date

}
