/*
 * Provides data-binding adapters for extend-work screens. One picks the overtime reminder text for
 * the attendance type, and the other feeds a reason array into a PersonalReasonAdapter list.
 */
package com.bramelor.tube.ui.common.punchCard

import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bramelor.tube.data.model.punchCard.ExtendWorkMatter
import com.bramelor.tube.data.model.punchCard.ExtendWorkReason
import com.bramelor.tube.ta.utils.TAPunchedTypeUtil.TAG_PUNCHED_TYPE_CLOCKED_IN
import com.bramelor.tube.ta.utils.TAPunchedTypeUtil.TAG_PUNCHED_TYPE_CLOCKED_OUT

object PunchExtendReasonBinding {

    @BindingAdapter("attendanceType", "extendWorkMatter")
    @JvmStatic
    fun setExtendWorkRemindText(
        textView: TextView,
        attendanceType: Int,
        extendWorkMatter: ExtendWorkMatter?
    ) {
        // A null matter leaves the current text as it is. A type other than clock-in or clock-out
        // blanks the text.
        extendWorkMatter?.let {
            textView.text = when (attendanceType) {
                TAG_PUNCHED_TYPE_CLOCKED_IN -> it.beforeOverTimeRemind
                TAG_PUNCHED_TYPE_CLOCKED_OUT -> it.afterOverTimeRemind
                else -> ""
            }
        }
    }

    @BindingAdapter("personalReasons")
    @JvmStatic
    fun bindPersonalReasons(
        recyclerView: RecyclerView, personalReasons: Array<ExtendWorkReason>
    ) {
        // This hard cast requires the RecyclerView to already hold a PersonalReasonAdapter, and it
        // throws if the adapter is another type or missing.
        val adapter = recyclerView.adapter as PersonalReasonAdapter
        // Each call submits a new list, so DiffUtil compares it with the previous one by id and
        // equality.
        adapter.submitList(personalReasons.toList())
    }
}
