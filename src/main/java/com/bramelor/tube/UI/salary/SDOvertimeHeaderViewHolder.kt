/*
 * Holds the overtime header row binding for an adapter to fill.
 */
package com.bramelor.tube.ui.salary

import androidx.recyclerview.widget.RecyclerView
import com.bramelor.tube.databinding.ItemSalaryOvertimeHeaderBinding

class SDOvertimeHeaderViewHolder(val binding: ItemSalaryOvertimeHeaderBinding) : RecyclerView.ViewHolder(binding.root)
