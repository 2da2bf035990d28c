package com.bramelor.tube.ui.newsCenter.ordering

import androidx.recyclerview.widget.DiffUtil
import com.bramelor.tube.data.model.newsCenter.ProductItem

/**
 * A row is one price of one product; header rows (no product id) are told apart by their type.
 */
class OrderingProductDiffCallback : DiffUtil.ItemCallback<ProductItem>() {
    override fun areItemsTheSame(oldItem: ProductItem, newItem: ProductItem): Boolean =
        oldItem.productId == newItem.productId && oldItem.priceId == newItem.priceId && oldItem.type == newItem.type

    override fun areContentsTheSame(oldItem: ProductItem, newItem: ProductItem): Boolean = oldItem == newItem
}
