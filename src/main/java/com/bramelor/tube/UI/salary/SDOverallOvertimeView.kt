/*
 * Compound view that shows overtime summaries as one list that mixes header and detail rows,
 * separated by a dark divider. The caller builds the flat list of SDOvertimeSummaryItem values in
 * display order. setOvertimeItemList passes it to the adapter and hides the inflated content when
 * the list is empty.
 */
package com.bramelor.tube.ui.salary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.bramelor.tube.R
import com.bramelor.tube.databinding.ViewSalaryDetailOverallOvertimeBinding
import com.bramelor.tube.ui.common.extensions.viewVisibleGone

class SDOverallOvertimeView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(
    context,
    attributeSet,
    defStyleAttr,
) {

    private val sdOvertimeSummaryAdapter = SDOvertimeSummaryAdapter()

    val binding = ViewSalaryDetailOverallOvertimeBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    ).apply {
        rvOvertime.apply {
            ContextCompat.getDrawable(context, R.drawable.divider_salary_detail_dark)?.let {
                // Uses the framework's vertical divider decoration with the custom drawable, and
                // adds it only when the drawable resolves.
                addItemDecoration(DividerItemDecoration(context,
                    DividerItemDecoration.VERTICAL).apply {
                    setDrawable(it)
                })
            }
            adapter = sdOvertimeSummaryAdapter
        }
    }

    fun setOvertimeItemList(overtimeItemList: List<SDOvertimeSummaryItem>) {
        binding.root.visibility = (overtimeItemList.isNotEmpty()).viewVisibleGone()
        sdOvertimeSummaryAdapter.submitList(overtimeItemList)
    }
}
