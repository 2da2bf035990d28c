/*
 * Inflates the reason-choice layout into itself, attaches a PersonalReasonAdapter and hands the
 * reasons to the binding, whose personalReasons binding adapter submits them to the list. Callers
 * read the user's choice and the other-reason text back through the two getters.
 */
package com.bramelor.tube.ui.common.punchCard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bramelor.tube.data.model.punchCard.ExtendWorkReason
import com.bramelor.tube.databinding.DialogPersonalReasonChoiceBinding

class PersonalReasonChoiceView @JvmOverloads constructor(
    context: Context,
    attributeSet : AttributeSet? = null,
    defStyleAttr: Int = 0,
    personalReasons: Array<ExtendWorkReason> = emptyArray()
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    val adapter = PersonalReasonAdapter()
    val binding: DialogPersonalReasonChoiceBinding = DialogPersonalReasonChoiceBinding.inflate(
        LayoutInflater.from(context),
        this,
        true)

    init {
        // The adapter is attached first because the personalReasons binding adapter casts this
        // RecyclerView's adapter to PersonalReasonAdapter.
        binding.rvPersonalReasons.adapter = adapter
        binding.personalReasons = personalReasons
    }

    fun getSelectedReason() = adapter.selectedReason
    fun getOtherReasonText() = adapter.otherReasonText

}
