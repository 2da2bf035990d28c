/*
 * Holds the product item row binding so an adapter can fill its views.
 */
package com.bramelor.tube.ui.newsCenter.ordering

import androidx.recyclerview.widget.RecyclerView
import com.bramelor.tube.databinding.ItemOrderingProductItemBinding

class ItemViewHolder(val binding: ItemOrderingProductItemBinding) : RecyclerView.ViewHolder(binding.root)
