/*
 * Paints a small filled dot shifted up and to the right of the line box's centre, saving and
 * restoring the Paint's color and style so later text drawing is unaffected.
 */
package com.bramelor.tube.ui.common.calendar.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.LineBackgroundSpan

class CornerDotSpan(private val color: Int, private val radius: Float, private val offset:Float) : LineBackgroundSpan {

    override fun drawBackground(canvas: Canvas, paint: Paint, left: Int, right: Int, top: Int, baseline: Int,
                                bottom: Int, charSequence: CharSequence, start: Int, end: Int, lineNum: Int) {
        val oldColor = paint.color
        val oldStyle = paint.style
        paint.color = this.color
        paint.style = Paint.Style.FILL
        // Example: a box from 0 to 40 both ways with offset 10 gives a centre of (30, 10).
        canvas.drawCircle((left + right) / 2f + offset, (top + bottom) / 2f - offset, radius, paint)
        paint.color = oldColor
        paint.style = oldStyle
    }

}
