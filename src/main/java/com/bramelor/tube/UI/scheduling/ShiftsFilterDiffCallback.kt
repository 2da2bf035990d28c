package com.bramelor.tube.ui.scheduling

import androidx.recyclerview.widget.DiffUtil
import com.bramelor.tube.ta.model.TAShiftScheduling

/**
 * TAShiftScheduling has no equals of its own (the presets share null ids), so a row is the same
 * instance; its contents are what the row shows.
 */
class ShiftsFilterDiffCallback : DiffUtil.ItemCallback<TAShiftScheduling>() {
    override fun areItemsTheSame(oldItem: TAShiftScheduling, newItem: TAShiftScheduling): Boolean = oldItem === newItem

    override fun areContentsTheSame(oldItem: TAShiftScheduling, newItem: TAShiftScheduling): Boolean =
        oldItem.shiftScheduleName == newItem.shiftScheduleName && oldItem.colorCode == newItem.colorCode
}
