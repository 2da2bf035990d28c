/*
 * Adds a text appearance span to the background-only decorator, so a decorated day gets its
 * background first and then its text color. Three fixed-color spans are kept for subclasses to
 * switch in through setTextAppearanceSpan, and a null text span leaves text unstyled.
 */
package com.bramelor.tube.ui.common.calendar.decorator

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.style.LineBackgroundSpan
import android.text.style.TextAppearanceSpan

import com.bramelor.tube.extention.color
import com.bramelor.tube.ui.common.calendar.span.CircleBackgroundSpan
import com.prolificinteractive.materialcalendarview.DayViewFacade

abstract class AbstractTextDayViewDecorator : AbstractDayViewDecorator {

    protected var normalTextSpan =
        TextAppearanceSpan(null, 0, 0, ColorStateList(arrayOf(intArrayOf()), intArrayOf(WHITE_COLOR)), null)

    protected var disableTextSpan =
        TextAppearanceSpan(null, 0, 0, ColorStateList(arrayOf(intArrayOf()), intArrayOf(DISABLE_COLOR)), null)

    protected var blackTextSpan =
        TextAppearanceSpan(null, 0, 0, ColorStateList(arrayOf(intArrayOf()), intArrayOf(BLACK_COLOR)), null)

    /**
     * A ColorStateList takes the first state set that matches, and the empty set matches every
     * state, so the disabled entry must come first: disabled days get gray text and all others
     * white.
     */
    private var mTextAppearanceSpan: TextAppearanceSpan? = TextAppearanceSpan(
        null, 0, 0,
        ColorStateList(arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()), intArrayOf(DISABLE_COLOR, WHITE_COLOR)),
        null
    )

    constructor(lineBackgroundSpan: LineBackgroundSpan?) : super(lineBackgroundSpan)

    /**
     * If colorCode is null, or the color extension yields null, DEFAULT is used as the circle's
     * color.
     */
    constructor(colorCode: String?, radius: Float) : super(
        CircleBackgroundSpan.createSpan(colorCode?.color ?: DEFAULT, radius)
    )

    protected fun setTextAppearanceSpan(textAppearanceSpan: TextAppearanceSpan?) {
        mTextAppearanceSpan = textAppearanceSpan
    }

    /**
     * The background is added before the text span, and either one is skipped when it is null.
     */
    override fun decorate(view: DayViewFacade) {
        super.decorate(view)
        mTextAppearanceSpan?.let {
            view.addSpan(it)
        }
    }

    companion object {
        protected const val DEFAULT = 0x00
        protected val WHITE_COLOR = Color.parseColor("#FFFFFF")
        protected val DISABLE_COLOR = Color.parseColor("#808080")
        protected val BLACK_COLOR = Color.parseColor("#000000")
    }
}
