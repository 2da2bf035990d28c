/*
 * Works like ShiftDayViewDecorator but caches spans for ShiftSchedule entries, one circle span per
 * shift schedule id.
 */
package com.bramelor.tube.ui.common.calendar.decorator

import android.text.style.LineBackgroundSpan

import com.bramelor.tube.data.model.schedulingCalendar.ShiftSchedule

import java.util.HashMap
import java.util.UUID

abstract class ShiftDayViewDecorator2(private val radius: Float) : AbstractTextDayViewDecorator(null) {

    private val mBackgroundSpanMap = HashMap<UUID, LineBackgroundSpan?>()

    fun createBackgroundSpanFromMap(shiftSchedule: ShiftSchedule): LineBackgroundSpan? {
        if (mBackgroundSpanMap.containsKey(shiftSchedule.shiftScheduleId)) {
            return mBackgroundSpanMap[shiftSchedule.shiftScheduleId]
        }

        // If parseColor throws on an unreadable colorCode, nothing is stored for this id, so a
        // later call tries again.
        val span = createBackgroundSpan(shiftSchedule.colorCode, radius)
        mBackgroundSpanMap[shiftSchedule.shiftScheduleId] = span
        return span
    }
}
