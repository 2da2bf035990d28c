/*
 * Matches attendance rows by full equality, so a row with any changed field is treated as removed
 * and re-added instead of updated in place.
 */
package com.bramelor.tube.ui.salary

import androidx.recyclerview.widget.DiffUtil
import com.bramelor.tube.data.model.salary.SDAttendanceItem

class AttendanceDataDiffUtils : DiffUtil.ItemCallback<SDAttendanceItem>() {
    override fun areItemsTheSame(oldItem: SDAttendanceItem, newItem: SDAttendanceItem): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: SDAttendanceItem, newItem: SDAttendanceItem): Boolean = oldItem == newItem
}
