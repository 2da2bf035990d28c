/*
 * A compound view that lists a salary detail's payable amount items with their total and an
 * optional currency label. The layout is inflated and the recycler gets its divider and adapter
 * once, at construction; after that, setSalaryDetail fills every field from one SalaryDetail, and
 * the whole view's visibility depends on whether that detail has any amount items.
 */
package com.bramelor.tube.ui.salary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bramelor.tube.R
import com.bramelor.tube.data.model.salary.SalaryDetail
import com.bramelor.tube.databinding.ViewSalaryDetailPaymentBinding
import com.bramelor.tube.ta.utils.DecimalFormatUtil
import com.bramelor.tube.ui.common.DividerItemDecorator
import com.bramelor.tube.ui.common.extensions.viewVisibleGone

class SDPaymentView @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout becomes a child of this view, and
     * binding.root refers to that inflated content.
     */
    val binding = ViewSalaryDetailPaymentBinding.inflate(LayoutInflater.from(context), this, true)

    private val sdAmountAdapter = SDAmountAdapter()

    init {

        binding.rvAbleAdded.apply {
            // The divider is added only when the drawable resolves; otherwise the list simply
            // shows no dividers.
            ContextCompat.getDrawable(context, R.drawable.divider_salary_detail)?.let {
                addItemDecoration(DividerItemDecorator(it))
            }
            adapter = sdAmountAdapter
        }
    }

    fun setSalaryDetail(salaryDetail: SalaryDetail) {
        binding.root.visibility = (!salaryDetail.ableAmountItem.isNullOrEmpty()).viewVisibleGone()
        binding.txtPaymentCurrency.visibility = (salaryDetail.showSalaryCurrency ?: false).viewVisibleGone()
        binding.txtPaymentCurrency.text = salaryDetail.currencyCode ?: ""
        // A null sum leaves the label empty rather than showing a formatted zero.
        binding.txtAbleSum.text = salaryDetail.ableAmountItemSum?.let {
            context.getString(R.string.salary_detail_money_format, DecimalFormatUtil.BASE_DECIMAL_FORMAT.format(it))
        } ?: ""

        // Passing a null list to a ListAdapter clears any rows left over from an earlier detail.
        sdAmountAdapter.submitList(salaryDetail.ableAmountItem)
    }
}
