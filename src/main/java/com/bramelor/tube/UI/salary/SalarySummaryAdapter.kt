/*
 * Shows SalarySummary rows through data binding. When a new list is submitted, ListAdapter uses
 * SalarySummaryDiffUtil to work out which rows changed, and tapping a row passes its item to the
 * constructor callback.
 */
package com.bramelor.tube.ui.salary

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bramelor.tube.data.model.salary.SalarySummary
import com.bramelor.tube.databinding.ItemSalarySummaryBinding

class SalarySummaryAdapter(
    val onSalarySummaryClick: (SalarySummary) -> Unit
) : ListAdapter<SalarySummary, SalarySummaryAdapter.SalarySummaryViewHolder>(SalarySummaryDiffUtil()) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SalarySummaryViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding = ItemSalarySummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SalarySummaryViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: SalarySummaryViewHolder,
        position: Int
    ) {
        val salarySummary = getItem(position)
        holder.binding.salarySummary = salarySummary
        // Applies the new item at once so a recycled row never draws stale values.
        holder.binding.executePendingBindings()
        // The listener is set again on every bind so that a recycled view reports the item now
        // bound to it, not an earlier one.
        holder.itemView.setOnClickListener {
            onSalarySummaryClick(salarySummary)
        }
    }

    class SalarySummaryViewHolder(val binding: ItemSalarySummaryBinding) : RecyclerView.ViewHolder(binding.root)
}
