package com.bramelor.tube.ui.newsCenter.ordering

import androidx.recyclerview.widget.DiffUtil
import com.bramelor.tube.data.model.newsCenter.order.MyOrder

/**
 * An order has no id of its own; one payer has one order in the list.
 */
class MyOrderDiffUtils : DiffUtil.ItemCallback<MyOrder>() {
    override fun areItemsTheSame(oldItem: MyOrder, newItem: MyOrder): Boolean = oldItem.payer == newItem.payer

    override fun areContentsTheSame(oldItem: MyOrder, newItem: MyOrder): Boolean = oldItem == newItem
}
