/*
 * A RecyclerView ListAdapter that shows one LeaveTypeRemnantItem per row through data binding,
 * using LeaveTypeRemnantItemDiffUtils to work out which rows changed.
 */
package com.bramelor.tube.ui.salary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.bramelor.tube.data.model.salary.LeaveTypeRemnantItem
import com.bramelor.tube.databinding.ItemSalaryRemnantLeaveBinding

class SDRemnantLeaveAdapter : ListAdapter<LeaveTypeRemnantItem, LeaveTypeRemnantItemViewHolder>(LeaveTypeRemnantItemDiffUtils()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaveTypeRemnantItemViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        return LeaveTypeRemnantItemViewHolder(ItemSalaryRemnantLeaveBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: LeaveTypeRemnantItemViewHolder, position: Int) {
        holder.binding.apply {
            remnantLeave = getItem(position)
            // Forces the binding to apply now, so a recycled row doesn't briefly show the previous
            // item.
            executePendingBindings()
        }
    }

}
