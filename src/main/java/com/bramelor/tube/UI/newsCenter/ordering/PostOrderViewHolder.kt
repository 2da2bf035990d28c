/*
 * Holds the order detail row binding for an adapter to fill.
 */
package com.bramelor.tube.ui.newsCenter.ordering

import androidx.recyclerview.widget.RecyclerView
import com.bramelor.tube.databinding.ItemOrderingDetailBinding

class PostOrderViewHolder(val binding: ItemOrderingDetailBinding) : RecyclerView.ViewHolder(binding.root)
