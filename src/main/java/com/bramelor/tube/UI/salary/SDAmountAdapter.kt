/*
 * Lists SalaryAmountDetail rows in a RecyclerView. ListAdapter keeps the submitted list and diffs
 * it with SalaryAmountDetailDiffUtils, and each row view is data-bound to its item.
 */
package com.bramelor.tube.ui.salary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.bramelor.tube.data.model.salary.SalaryAmountDetail
import com.bramelor.tube.databinding.ItemSalaryAmountDetailBinding

class SDAmountAdapter : ListAdapter<SalaryAmountDetail, SalaryAmountDetailViewHolder>(
    SalaryAmountDetailDiffUtils()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SalaryAmountDetailViewHolder {
        val binding =
            ItemSalaryAmountDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SalaryAmountDetailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SalaryAmountDetailViewHolder, position: Int) {
        holder.binding.apply {
            salaryAmountDetail = getItem(position)
            // Binds at once instead of on the next frame, so a recycled row never briefly shows
            // the previous item's values.
            executePendingBindings()
        }
    }
}
