/*
 * Holds the overtime detail row binding for an adapter to fill.
 */
package com.bramelor.tube.ui.salary

import androidx.recyclerview.widget.RecyclerView
import com.bramelor.tube.databinding.ItemSalaryOvertimeDetailBinding

class SDOvertimeDetailViewHolder(val binding: ItemSalaryOvertimeDetailBinding) : RecyclerView.ViewHolder(binding.root)
