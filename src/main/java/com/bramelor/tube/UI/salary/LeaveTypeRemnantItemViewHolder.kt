/*
 * Holds the remaining-leave row binding for an adapter to fill.
 */
package com.bramelor.tube.ui.salary

import androidx.recyclerview.widget.RecyclerView
import com.bramelor.tube.databinding.ItemSalaryRemnantLeaveBinding

class LeaveTypeRemnantItemViewHolder(val binding: ItemSalaryRemnantLeaveBinding) : RecyclerView.ViewHolder(binding.root)
