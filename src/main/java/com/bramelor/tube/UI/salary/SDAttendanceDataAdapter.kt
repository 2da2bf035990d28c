/*
 * Shows SDAttendanceItem rows in a RecyclerView. ListAdapter diffs each submitted list with
 * AttendanceDataDiffUtils, and every row is a data-bound ItemSalaryAttendaceDataBinding layout.
 */
package com.bramelor.tube.ui.salary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.bramelor.tube.data.model.salary.SDAttendanceItem
import com.bramelor.tube.databinding.ItemSalaryAttendaceDataBinding

class SDAttendanceDataAdapter : ListAdapter<SDAttendanceItem, AttendanceItemViewHolder>(
    AttendanceDataDiffUtils()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttendanceItemViewHolder {
        val binding =
            ItemSalaryAttendaceDataBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AttendanceItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AttendanceItemViewHolder, position: Int) {
        holder.binding.apply {
            item = getItem(position)
            // Flushes the binding at once, so the row is measured with the new item's content
            // rather than a stale one.
            executePendingBindings()
        }
    }
}
