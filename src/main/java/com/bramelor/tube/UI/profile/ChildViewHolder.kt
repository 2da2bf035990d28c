/*
 * Holds the profile info row binding for an adapter to fill.
 */
package com.bramelor.tube.ui.profile

import androidx.recyclerview.widget.RecyclerView
import com.bramelor.tube.databinding.ItemProfileInfoBinding

class ChildViewHolder(val binding: ItemProfileInfoBinding) : RecyclerView.ViewHolder(binding.root)
