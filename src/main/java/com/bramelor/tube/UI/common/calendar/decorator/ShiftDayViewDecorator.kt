/*
 * Base for shift decorators that start with no background span and cache one circle span per shift
 * schedule id, so days of one shift share a span.
 */
package com.bramelor.tube.ui.common.calendar.decorator

import android.text.style.LineBackgroundSpan

import com.bramelor.tube.ta.model.TAEmployeeScheduling

import java.util.HashMap
import java.util.UUID

abstract class ShiftDayViewDecorator(private val radius: Float) : AbstractTextDayViewDecorator(null) {

    private val mBackgroundSpanMap = HashMap<UUID, LineBackgroundSpan?>()

    fun createBackgroundSpanFromMap(taEmployeeScheduling: TAEmployeeScheduling): LineBackgroundSpan? {
        // Once an id is cached, its first color wins: for "#FF0000" then "#00FF00" under the same
        // id, both calls return the red span.
        if (mBackgroundSpanMap.containsKey(taEmployeeScheduling.shiftScheduleId)) {
            return mBackgroundSpanMap[taEmployeeScheduling.shiftScheduleId]
        }

        // The caller must still pass this span to setBackgroundSpan before it is drawn.
        val span = createBackgroundSpan(taEmployeeScheduling.colorCode, radius)
        mBackgroundSpanMap[taEmployeeScheduling.shiftScheduleId] = span
        return span
    }
}
