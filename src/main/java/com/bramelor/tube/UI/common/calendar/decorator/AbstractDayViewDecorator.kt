/*
 * Base for calendar day decorators that add one optional background span to each day the calendar
 * decorates. Subclasses supply shouldDecorate and may swap the span through setBackgroundSpan, so
 * decorate applies whichever span is in place when it runs.
 */
package com.bramelor.tube.ui.common.calendar.decorator

import android.graphics.Color
import android.text.style.LineBackgroundSpan

import com.bramelor.tube.ui.common.calendar.span.CircleBackgroundSpan
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

abstract class AbstractDayViewDecorator(private var mBackgroundSpan: LineBackgroundSpan?) : DayViewDecorator {

    protected fun setBackgroundSpan(backgroundSpan: LineBackgroundSpan?) {
        mBackgroundSpan = backgroundSpan
    }

    override fun decorate(view: DayViewFacade) {
        mBackgroundSpan?.let {
            view.addSpan(it)
        }
    }

    companion object {
        /**
         * Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a bad
         * colorCode fails here.
         */
        fun createBackgroundSpan(colorCode: String, radius: Float): LineBackgroundSpan =
                CircleBackgroundSpan.createSpan(Color.parseColor(colorCode), radius)
    }
}
