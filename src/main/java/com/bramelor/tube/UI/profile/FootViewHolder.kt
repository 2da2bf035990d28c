/*
 * Holds the profile footer row binding for an adapter to fill.
 */
package com.bramelor.tube.ui.profile

import androidx.recyclerview.widget.RecyclerView
import com.bramelor.tube.databinding.ItemProfileFooterBinding

class FootViewHolder(val binding: ItemProfileFooterBinding) : RecyclerView.ViewHolder(binding.root)
