/*
 * Holds the order list row binding for an adapter to fill.
 */
package com.bramelor.tube.ui.newsCenter.ordering

import androidx.recyclerview.widget.RecyclerView
import com.bramelor.tube.databinding.ItemOrderingListBinding

class MyOrderViewHolder(val binding: ItemOrderingListBinding) : RecyclerView.ViewHolder(binding.root)
