/*
 * Outlines a black ring around a line of text only while the TextPaint's drawable state holds
 * state_checked. isClicked scans that state array, and drawBackground draws nothing for a plain
 * Paint or an unchecked state.
 */
package com.bramelor.tube.ui.common.calendar.span

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.text.style.LineBackgroundSpan

class SelectedSpan(private val radius: Float,
                   private val strokeWidth: Float)
    : LineBackgroundSpan {
    /**
     * Lets callers pass whole-pixel sizes, which are converted to Float.
     */
    constructor(radius: Int, strokeWidth: Int) : this(radius.toFloat(), strokeWidth.toFloat())

    override fun drawBackground(canvas: Canvas, paint: Paint, left: Int, right: Int, top: Int, baseline: Int, bottom: Int, charSequence: CharSequence, start: Int, end: Int, lineNum: Int) {
        if (paint is TextPaint && isClicked(paint)) {

            val oldColor = paint.color
            paint.color = Color.BLACK
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            // Stroke style draws an outline of the given width on the radius, not a filled disc.
            canvas.drawCircle(((left + right) / 2).toFloat(), ((top + bottom) / 2).toFloat(), radius, paint)
            paint.color = oldColor
            paint.style = Paint.Style.FILL
        }
    }

    private fun isClicked(paint: TextPaint): Boolean {
        for (state in paint.drawableState) {
            if (state == android.R.attr.state_checked) return true
        }
        return false
    }
}
