/*
 * Holds the attendance data row binding for an adapter to fill.
 */
package com.bramelor.tube.ui.salary

import androidx.recyclerview.widget.RecyclerView
import com.bramelor.tube.databinding.ItemSalaryAttendaceDataBinding

class AttendanceItemViewHolder(val binding: ItemSalaryAttendaceDataBinding) : RecyclerView.ViewHolder(binding.root)
