/*
 * Shows SchedulingMessage rows, letting ListAdapter diff submitted lists with
 * SchedulingMessageDiffCallback. Each row's binding gets its message, and SchedulingBinding's
 * message adapters turn it into an icon plus type and time text.
 */
package com.bramelor.tube.ui.scheduling

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.bramelor.tube.data.model.schedulingCalendar.SchedulingMessage
import com.bramelor.tube.databinding.ItemSchedulingMessageBinding

class SchedulingMessageAdapter : ListAdapter<SchedulingMessage, SchedulingMessageViewHolder>(SchedulingMessageDiffCallback()) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SchedulingMessageViewHolder {
        return SchedulingMessageViewHolder(ItemSchedulingMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: SchedulingMessageViewHolder, position: Int) {
        holder.binding.apply {
            schedulingMessage = getItem(position)
            // Runs the binding now so the row holds its new message before RecyclerView measures
            // it.
            executePendingBindings()
        }
    }


}
