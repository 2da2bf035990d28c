/*
 * Keeps an item's view binding so the adapter can reach its views.
 */
package com.bramelor.tube.ui.scheduling

import androidx.recyclerview.widget.RecyclerView
import com.bramelor.tube.databinding.ItemShiftsFilter2Binding

class ShiftsFilterViewHolder2(val binding: ItemShiftsFilter2Binding) : RecyclerView.ViewHolder(binding.root)
