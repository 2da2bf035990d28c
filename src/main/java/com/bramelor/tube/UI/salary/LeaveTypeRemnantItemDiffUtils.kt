/*
 * Matches remaining-leave rows by full equality, so a row with any changed field is treated as
 * removed and re-added, not updated.
 */
package com.bramelor.tube.ui.salary

import androidx.recyclerview.widget.DiffUtil
import com.bramelor.tube.data.model.salary.LeaveTypeRemnantItem

class LeaveTypeRemnantItemDiffUtils : DiffUtil.ItemCallback<LeaveTypeRemnantItem>() {
    override fun areItemsTheSame(oldItem: LeaveTypeRemnantItem, newItem: LeaveTypeRemnantItem): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: LeaveTypeRemnantItem, newItem: LeaveTypeRemnantItem): Boolean = oldItem == newItem
}
