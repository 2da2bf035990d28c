package com.bramelor.tube.ui.scheduling

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.bramelor.tube.data.model.schedulingCalendar.SchedulingMessage

/**
 * A message is the same row when its type and time span match; LeaveSheet and TripSheet are data
 * classes, so equality compares their contents.
 */
class SchedulingMessageDiffCallback : DiffUtil.ItemCallback<SchedulingMessage>() {
    override fun areItemsTheSame(oldItem: SchedulingMessage, newItem: SchedulingMessage): Boolean =
        oldItem.type == newItem.type && oldItem.startTime == newItem.startTime && oldItem.endTime == newItem.endTime

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: SchedulingMessage, newItem: SchedulingMessage): Boolean = oldItem == newItem
}
