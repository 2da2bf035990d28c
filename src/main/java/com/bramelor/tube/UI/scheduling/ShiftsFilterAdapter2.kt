/*
 * Does the same row binding as ShiftsFilterAdapter, but over ShiftScheduleFilterOption with
 * ShiftsFilterDiffCallback2 and ShiftsFilterViewModel2. SchedulingBinding's numbered adapters
 * colour and label these rows.
 */
package com.bramelor.tube.ui.scheduling

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.bramelor.tube.data.model.schedulingCalendar.ShiftScheduleFilterOption
import com.bramelor.tube.databinding.ItemShiftsFilter2Binding

class ShiftsFilterAdapter2(val viewModel: ShiftsFilterViewModel2) : ListAdapter<ShiftScheduleFilterOption, ShiftsFilterViewHolder2>(ShiftsFilterDiffCallback2()) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShiftsFilterViewHolder2 {
        return ShiftsFilterViewHolder2(ItemShiftsFilter2Binding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ShiftsFilterViewHolder2, position: Int) {
        holder.binding.apply {
            this.position = position
            shiftScheduling = getItem(position)
            this.viewModel = this@ShiftsFilterAdapter2.viewModel
            // Applies the bindings at once so a recycled row never shows its previous item.
            executePendingBindings()
        }
    }


}
