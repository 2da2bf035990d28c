/*
 * Shows remaining leave per leave type and a description line whose middle phrase is a coloured,
 * clickable link. The salary detail and the click callback arrive through two separate setters, in
 * either order. Each setter stores its value and calls updateRemnantLeaveClickEvent, which builds
 * the styled text only once both values are present. The list is fed through
 * SDRemnantLeaveAdapter, and the view's visibility depends on whether the detail has any leave
 * items.
 */
package com.bramelor.tube.ui.salary

import android.content.Context
import android.text.Spannable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bramelor.tube.R
import com.bramelor.tube.TubeApp
import com.bramelor.tube.data.model.salary.SalaryDetail
import com.bramelor.tube.databinding.ViewSalaryDetailRemnantLeaveBinding
import com.bramelor.tube.ui.common.extensions.viewVisibleGone
import com.bramelor.tube.utils.AttributeStringBuilder
import com.bramelor.tube.utils.DateFormatterUtils

class SDRemnantLeaveView @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    val binding = ViewSalaryDetailRemnantLeaveBinding.inflate(LayoutInflater.from(context), this, true)

    private val sdRemnantLeaveAdapter = SDRemnantLeaveAdapter()
    /**
     * Kept so the link text can be rebuilt when the callback arrives after the detail.
     */
    private var salaryDetail: SalaryDetail? = null

    /**
     * Null until setOnRemnantLeaveClick runs; the span reads this field when clicked, so it calls
     * whatever callback is stored at that moment.
     */
    private var onRemnantLeaveClick: (() -> Unit)? = null

    init {
        binding.rvRemnantLeave.apply {
            adapter = sdRemnantLeaveAdapter
        }
    }

    fun setSalaryDetail(salaryDetail: SalaryDetail) {
        this.salaryDetail = salaryDetail
        binding.root.visibility = (!salaryDetail.leaveTypeRemnantItem.isNullOrEmpty()).viewVisibleGone()

        sdRemnantLeaveAdapter.submitList(salaryDetail.leaveTypeRemnantItem)

        updateRemnantLeaveClickEvent()
    }

    fun setOnRemnantLeaveClick(onRemnantLeaveClick: () -> Unit) {
        this.onRemnantLeaveClick = onRemnantLeaveClick
        updateRemnantLeaveClickEvent()
    }

    private fun updateRemnantLeaveClickEvent() {

        // Until both inputs exist, the description keeps whatever text the layout gave it.
        if (salaryDetail == null || onRemnantLeaveClick == null) return

        // 設定點選事件
        val txtRemnantLeaveDescription = binding.txtRemnantLeaveDescription
        val middleText = txtRemnantLeaveDescription.context.getString(R.string.SH_CheckUnusedLeave)
        // Without LinkMovementMethod, touches never reach the ClickableSpan.
        txtRemnantLeaveDescription.movementMethod = LinkMovementMethod()


        // calculateStepTime is formatted as month/day and inserted into the localized summary
        // sentence.
        val remnantLeaveText = txtRemnantLeaveDescription.context.getString(
                R.string.PY_UnusedLeaveSummary,
                DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.MONTH_DAY_SLASH, salaryDetail?.calculateStepTime)
        )

        // The link phrase is located with indexOf, so only its first occurrence becomes the link,
        // and nothing is changed if the translation lacks it. For example, a summary "abcXYZdef"
        // with the phrase "XYZ" is split into "abc", "XYZ" and "def", and the link covers indices
        // 3 to 6.
        if (remnantLeaveText.contains(middleText)) {
            val builder = AttributeStringBuilder()
                    .nextText(remnantLeaveText.substring(0, remnantLeaveText.indexOf(middleText)))
                    .putSize(14, txtRemnantLeaveDescription.context)
                    .putColor(
                            ContextCompat.getColor(
                                    txtRemnantLeaveDescription.context,
                                    R.color.color_text_blk_999999
                            )
                    )
                    .nextText(middleText)
                    .putSize(14, txtRemnantLeaveDescription.context)
                    .putColor(
                            ContextCompat.getColor(
                                    txtRemnantLeaveDescription.context,
                                    R.color.color_text_blk_008bcd
                            )
                    )
                    .nextText(
                            remnantLeaveText.substring(
                                    remnantLeaveText.indexOf(middleText) + middleText.length
                            )
                    )
                    .putSize(14, txtRemnantLeaveDescription.context)
                    .putColor(ContextCompat.getColor(TubeApp.appContext, R.color.color_text_blk_999999))
                    .build()

            // The span indices are computed on remnantLeaveText, so they line up with the built
            // text as long as the three pieces are appended in order without changes.
            builder.also { spanned ->
                spanned.setSpan(
                        object : ClickableSpan() {

                            override fun onClick(widget: View) {
                                onRemnantLeaveClick?.invoke()
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                // Dropping the underline leaves the colour set by putColor as the
                                // only visual sign of the link.
                                ds.isUnderlineText = false
                            }
                        },
                        remnantLeaveText.indexOf(middleText),
                        remnantLeaveText.indexOf(middleText) + middleText.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }

            // BufferType.SPANNABLE keeps the spans attached to the text in the TextView.
            txtRemnantLeaveDescription.setText(builder, TextView.BufferType.SPANNABLE)
            // Redraws and remeasures the view, since the styled text can change its size.
            invalidate()
            requestLayout()
        }
    }
}
