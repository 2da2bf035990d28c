/*
 * Holds the shift filter row binding for an adapter to fill.
 */
package com.bramelor.tube.ui.scheduling

import androidx.recyclerview.widget.RecyclerView
import com.bramelor.tube.databinding.ItemShiftsFilterBinding

class ShiftsFilterViewHolder(val binding: ItemShiftsFilterBinding) : RecyclerView.ViewHolder(binding.root)
