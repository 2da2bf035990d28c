/*
 * Renders a mixed overtime list in which SDOvertimeHeaderItem and SDOvertimeDetailItem rows use
 * different layouts. getItemViewType turns each item's class into an SDOvertimeSummaryType
 * ordinal, and onCreateViewHolder inflates the matching layout for that ordinal. onBindViewHolder
 * then casts the holder back according to the item's class, so the three methods must stay in
 * agreement.
 */
package com.bramelor.tube.ui.salary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bramelor.tube.databinding.ItemSalaryOvertimeDetailBinding
import com.bramelor.tube.databinding.ItemSalaryOvertimeHeaderBinding

class SDOvertimeSummaryAdapter :
    ListAdapter<SDOvertimeSummaryItem, RecyclerView.ViewHolder>(SDOvertimeSummaryItemDiffUtils()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SDOvertimeSummaryType.HEADER.ordinal -> {
                val binding =
                    ItemSalaryOvertimeHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                SDOvertimeHeaderViewHolder(binding)
            }
            SDOvertimeSummaryType.DETAIL.ordinal -> {
                val binding =
                    ItemSalaryOvertimeDetailBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                SDOvertimeDetailViewHolder(binding)
            }
            else -> {
                val binding =
                    ItemSalaryOvertimeDetailBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                SDOvertimeDetailViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below depend on getItemViewType having chosen the holder from the same item's
        // class, so a header position always has a header holder.
        when (val item = getItem(position)) {
            is SDOvertimeHeaderItem -> {
                with(holder as SDOvertimeHeaderViewHolder) {
                    binding.apply {
                        this.item = item
                        // Only header rows receive their adapter position, which makes it
                        // available to the header layout.
                        this.position = position
                        executePendingBindings()
                    }
                }
            }
            is SDOvertimeDetailItem -> {
                with(holder as SDOvertimeDetailViewHolder) {
                    binding.apply {
                        this.item = item
                        executePendingBindings()
                    }
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For example, one header followed by two details yields the types 0, 1, 1, because HEADER
        // is declared first.
        return when (getItem(position)) {
            is SDOvertimeHeaderItem -> SDOvertimeSummaryType.HEADER.ordinal
            else -> SDOvertimeSummaryType.DETAIL.ordinal
        }
    }
}
