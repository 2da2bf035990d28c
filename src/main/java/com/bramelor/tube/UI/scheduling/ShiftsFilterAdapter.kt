/*
 * Lists TAShiftScheduling filter options, diffing submitted lists with ShiftsFilterDiffCallback.
 * Each row binding receives its position, its option and the one shared ShiftsFilterViewModel,
 * matching the arguments of selectShiftFilterOption, so all rows share one selection state.
 */
package com.bramelor.tube.ui.scheduling

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.bramelor.tube.databinding.ItemShiftsFilterBinding
import com.bramelor.tube.ta.model.TAShiftScheduling

class ShiftsFilterAdapter(val viewModel: ShiftsFilterViewModel) : ListAdapter<TAShiftScheduling, ShiftsFilterViewHolder>(ShiftsFilterDiffCallback()) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShiftsFilterViewHolder {
        return ShiftsFilterViewHolder(ItemShiftsFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ShiftsFilterViewHolder, position: Int) {
        holder.binding.apply {
            this.position = position
            shiftScheduling = getItem(position)
            this.viewModel = this@ShiftsFilterAdapter.viewModel
            // Applies the bindings at once so a recycled row never shows its previous item.
            executePendingBindings()
        }
    }


}
