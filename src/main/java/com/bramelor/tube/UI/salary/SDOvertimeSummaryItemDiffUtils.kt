/*
 * Matches overtime summary rows by full equality, so any changed field counts as a removal plus an
 * insertion.
 */
package com.bramelor.tube.ui.salary

import androidx.recyclerview.widget.DiffUtil

class SDOvertimeSummaryItemDiffUtils : DiffUtil.ItemCallback<SDOvertimeSummaryItem>() {
    override fun areItemsTheSame(oldItem: SDOvertimeSummaryItem, newItem: SDOvertimeSummaryItem): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: SDOvertimeSummaryItem, newItem: SDOvertimeSummaryItem): Boolean = oldItem == newItem
}
