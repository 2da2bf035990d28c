/*
 * Holds the header row binding so an ordering adapter can bind data to it.
 */
package com.bramelor.tube.ui.newsCenter.ordering

import androidx.recyclerview.widget.RecyclerView
import com.bramelor.tube.databinding.ItemOrderingProductHeaderBinding

class HeaderViewHolder(val binding: ItemOrderingProductHeaderBinding) : RecyclerView.ViewHolder(binding.root)
