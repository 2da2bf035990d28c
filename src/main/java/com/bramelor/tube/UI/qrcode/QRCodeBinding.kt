/*
 * A binding adapter that shows rawText with the first match of clickableText in a second colour,
 * where tapping that match runs a callback. The spannable is built from the prefix before the
 * match followed by the match, and both are sized 17. A ClickableSpan is then laid over the match.
 * For example, with "Forgot? Apply" and "Apply", indexOf gives 8, so the prefix covers 0..8 and
 * the span covers 8..13.
 */
package com.bramelor.tube.ui.qrcode

import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.bramelor.tube.R
import com.bramelor.tube.utils.AttributeStringBuilder

object QRCodeBinding {
    @BindingAdapter("rawText", "clickableText", "onClickableTextClick")
    @JvmStatic
    fun setForgetPunchRemindApply(
        textView: TextView,
        rawText: String,
        clickableText: String,
        onClickableTextClick: ()->Unit
    ) {

        // ClickableSpan only receives taps when the TextView uses a LinkMovementMethod.
        textView.movementMethod = LinkMovementMethod()
        val builder = AttributeStringBuilder()
        // clickableText must occur in rawText: indexOf returns -1 otherwise, and substring(0, -1)
        // throws.
        val sp = builder.nextText(rawText.substring(0, rawText.indexOf(clickableText)))
            .putSize(17, textView.context)
            .putColor(ContextCompat.getColor(textView.context, R.color.color_bgn_d5d5d5))
            .nextText(clickableText)
            .putSize(17, textView.context)
            .putColor(ContextCompat.getColor(textView.context, R.color.color_main_login))
            .build()


        // Offsets found in rawText are valid here because the built text starts with a prefix of
        // exactly indexOf characters.
        sp.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    onClickableTextClick()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Drops the underline that ClickableSpan draws by default, but keeps the
                    // colour set by the builder.
                    ds.isUnderlineText = false
                }
            },
            rawText.indexOf(clickableText),
            rawText.indexOf(clickableText) + clickableText.length,
            0
        )
        textView.setText(sp, TextView.BufferType.SPANNABLE)

    }


}
