/*
 * Holds the profile group row binding for an adapter to fill.
 */
package com.bramelor.tube.ui.profile

import androidx.recyclerview.widget.RecyclerView
import com.bramelor.tube.databinding.ItemProfileGroupBinding

class GroupViewHolder(val binding: ItemProfileGroupBinding) : RecyclerView.ViewHolder(binding.root)
