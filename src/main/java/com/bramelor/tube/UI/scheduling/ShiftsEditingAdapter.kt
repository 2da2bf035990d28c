/*
 * Lists shift options for editing, diffing submitted lists with ShiftsEditingDiffCallback. Each
 * row binding receives its position, its TAShiftScheduling and the one shared
 * ShiftsEditingViewModel, the same arguments selectShiftEditingOption takes, so all rows share one
 * selection state.
 */
package com.bramelor.tube.ui.scheduling

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.bramelor.tube.databinding.ItemShiftsEditingBinding
import com.bramelor.tube.ta.model.TAShiftScheduling

class ShiftsEditingAdapter(val viewModel: ShiftsEditingViewModel) : ListAdapter<TAShiftScheduling, ShiftsEditingViewHolder>(ShiftsEditingDiffCallback()) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShiftsEditingViewHolder {
        return ShiftsEditingViewHolder(ItemShiftsEditingBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ShiftsEditingViewHolder, position: Int) {
        holder.binding.apply {
            this.position = position
            shiftScheduling = getItem(position)
            this.viewModel = this@ShiftsEditingAdapter.viewModel
            // Applies the bindings at once so a recycled row never shows its previous item.
            executePendingBindings()
        }
    }


}
