/*
 * Holds the shift editing row binding for an adapter to fill.
 */
package com.bramelor.tube.ui.scheduling

import androidx.recyclerview.widget.RecyclerView
import com.bramelor.tube.databinding.ItemShiftsEditingBinding

class ShiftsEditingViewHolder(val binding: ItemShiftsEditingBinding) : RecyclerView.ViewHolder(binding.root)
