package com.bramelor.tube.ui.scheduling

import androidx.recyclerview.widget.DiffUtil
import com.bramelor.tube.data.model.schedulingCalendar.ShiftScheduleFilterOption

/**
 * Options are keyed by shift id and colour, so the presets with a null id stay apart.
 */
class ShiftsFilterDiffCallback2 : DiffUtil.ItemCallback<ShiftScheduleFilterOption>() {
    override fun areItemsTheSame(oldItem: ShiftScheduleFilterOption, newItem: ShiftScheduleFilterOption): Boolean =
        oldItem.shiftScheduleId == newItem.shiftScheduleId && oldItem.originalColorCode == newItem.originalColorCode

    override fun areContentsTheSame(oldItem: ShiftScheduleFilterOption, newItem: ShiftScheduleFilterOption): Boolean = oldItem == newItem
}
