/*
 * Draws a filled circle of fixed radius and color centred in the line's box behind the text. The
 * factory wraps one color in a ColorStateList, and drawBackground borrows the shared Paint and
 * restores its color afterwards.
 */
package com.bramelor.tube.ui.common.calendar.span

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.LineBackgroundSpan

class CircleBackgroundSpan private constructor(private val mColor: ColorStateList, private val mRadius: Float) :
    LineBackgroundSpan {

    companion object {
        fun createSpan(color: Int, radius: Float): CircleBackgroundSpan {
            // One empty state set matches every state, so defaultColor is always the given color.
            val colorState = ColorStateList(arrayOf(IntArray(0)), intArrayOf(color))
            return CircleBackgroundSpan(colorState, radius)
        }
    }

    override fun drawBackground(canvas: Canvas, paint: Paint, left: Int, right: Int, top: Int, baseline: Int,
                                bottom: Int, charSequence: CharSequence, start: Int, end: Int, lineNum: Int) {
        val oldColor = paint.color
        paint.color = mColor.defaultColor
        canvas.drawCircle(((left + right) / 2).toFloat(), ((top + bottom) / 2).toFloat(), mRadius, paint)
        paint.color = oldColor
    }
}
