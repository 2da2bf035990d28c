package com.bramelor.tube.ui.newsCenter.ordering

import androidx.recyclerview.widget.DiffUtil
import com.bramelor.tube.data.model.newsCenter.order.PostOrder

/**
 * Rows are keyed by the map key they were submitted under (the price id).
 */
class PostOrderDiffUtils : DiffUtil.ItemCallback<Pair<String, PostOrder>>() {
    override fun areItemsTheSame(oldItem: Pair<String, PostOrder>, newItem: Pair<String, PostOrder>): Boolean =
        oldItem.first == newItem.first

    override fun areContentsTheSame(oldItem: Pair<String, PostOrder>, newItem: Pair<String, PostOrder>): Boolean =
        oldItem == newItem
}
