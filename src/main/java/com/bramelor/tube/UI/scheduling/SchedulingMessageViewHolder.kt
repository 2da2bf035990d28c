/*
 * Holds the scheduling message row binding for an adapter to fill.
 */
package com.bramelor.tube.ui.scheduling

import androidx.recyclerview.widget.RecyclerView
import com.bramelor.tube.databinding.ItemSchedulingMessageBinding

class SchedulingMessageViewHolder(val binding: ItemSchedulingMessageBinding) : RecyclerView.ViewHolder(binding.root)
