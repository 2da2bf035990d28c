/*
 * Matches salary amount rows by full equality, so a row with any changed field is treated as
 * removed and re-added, not updated.
 */
package com.bramelor.tube.ui.salary

import androidx.recyclerview.widget.DiffUtil
import com.bramelor.tube.data.model.salary.SalaryAmountDetail

class SalaryAmountDetailDiffUtils : DiffUtil.ItemCallback<SalaryAmountDetail>() {
    override fun areItemsTheSame(oldItem: SalaryAmountDetail, newItem: SalaryAmountDetail): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: SalaryAmountDetail, newItem: SalaryAmountDetail): Boolean = oldItem == newItem
}
