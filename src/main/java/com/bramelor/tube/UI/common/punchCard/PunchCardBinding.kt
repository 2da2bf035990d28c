/*
 * Registers a punchType binding attribute for AppCompatTextView; binding a value leaves the view
 * unchanged.
 */
package com.bramelor.tube.ui.common.punchCard

import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import com.bramelor.tube.data.model.punchCard.PunchedType

object PunchCardBinding {

    @JvmStatic
    @BindingAdapter("punchType")
    fun bindText(txt: AppCompatTextView, punchType: PunchedType) {
    }

}
