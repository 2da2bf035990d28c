/*
 * Draws a dot below a line of text and takes its color from a ColorStateList by the TextPaint's
 * drawable state, so the dot can follow states such as checked. Only the Paint's color is changed,
 * and it is restored.
 */
package com.bramelor.tube.ui.common.calendar.span

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.text.style.LineBackgroundSpan

class DotColorStateSpan(private val mColor: ColorStateList,
                        private val radius: Float,
                        private val bottomMargin: Float) : LineBackgroundSpan {

    override fun drawBackground(canvas: Canvas, paint: Paint, left: Int, right: Int, top: Int, baseline: Int,
                                bottom: Int, charSequence: CharSequence, start: Int, end: Int, lineNum: Int) {
        val oldColor = paint.color
        paint.color = mColor.defaultColor
        (paint as? TextPaint)?.apply { color = mColor.getColorForState(paint.drawableState, mColor.defaultColor) }
        // The centre sits bottomMargin below the line's bottom, outside the text box.
        canvas.drawCircle(((left + right) / 2).toFloat(), bottom + bottomMargin, radius, paint)
        paint.color = oldColor
    }
}
