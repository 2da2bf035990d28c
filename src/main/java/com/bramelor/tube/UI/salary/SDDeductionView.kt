/*
 * Compound view for a salary's deduction section: a divided list of debit amounts plus a currency
 * label and a formatted total. The constructor inflates the layout and prepares the list once.
 * setSalaryDetail then fills every field from one SalaryDetail and can be called again to replace
 * them.
 */
package com.bramelor.tube.ui.salary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bramelor.tube.R
import com.bramelor.tube.data.model.salary.SalaryDetail
import com.bramelor.tube.databinding.ViewSalaryDetailDeductionBinding
import com.bramelor.tube.ta.utils.DecimalFormatUtil
import com.bramelor.tube.ui.common.DividerItemDecorator
import com.bramelor.tube.ui.common.extensions.viewVisibleGone

class SDDeductionView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val sdAmountAdapter = SDAmountAdapter()

    val binding = ViewSalaryDetailDeductionBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    ).apply {
        rvDebitAdded.apply {
            // getDrawable may return null, and in that case the list is shown without dividers
            // rather than failing.
            ContextCompat.getDrawable(context, R.drawable.divider_salary_detail)?.let {
                addItemDecoration(DividerItemDecorator(it))
            }
            adapter = sdAmountAdapter
        }
    }

    fun setSalaryDetail(salaryDetail: SalaryDetail) {
        binding.apply {
            // Visibility depends only on the item list, so a section with a sum or currency but a
            // null or empty list stays hidden.
            root.visibility = (!salaryDetail.debitAmountItem.isNullOrEmpty()).viewVisibleGone()

            txtPaymentCurrency.apply {
                // A null flag counts as false and hides the label, and a null code leaves the
                // label empty.
                visibility = (salaryDetail.showSalaryCurrency ?: false).viewVisibleGone()
                text = salaryDetail.currencyCode ?: ""
            }

            // A null sum clears the text. Otherwise the number is formatted with the shared
            // decimal format and placed into the money format string resource.
            txtDebitSum.text = salaryDetail.debitAmountItemSum?.let {
                context.getString(
                    R.string.salary_detail_money_format,
                    DecimalFormatUtil.BASE_DECIMAL_FORMAT.format(it),
                )
            } ?: ""

            sdAmountAdapter.submitList(salaryDetail.debitAmountItem)
        }
    }
}
