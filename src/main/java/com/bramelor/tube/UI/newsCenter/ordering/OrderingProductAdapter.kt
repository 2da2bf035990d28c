/*
 * Shows ProductItem rows in a RecyclerView, with each row marked as either a header or a checkable
 * product. getItemViewType picks the type from productId, and onCreateViewHolder inflates the
 * matching binding for that type. onBindViewHolder then gives the binding its item. For product
 * rows, the checkbox writes its state straight into the item's isChecked field, so the selection
 * lives in the list's own objects rather than in the adapter. OrderingProductDiffCallback decides
 * which rows change when a new list is submitted.
 */
package com.bramelor.tube.ui.newsCenter.ordering

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bramelor.tube.data.model.newsCenter.ProductItem
import com.bramelor.tube.databinding.ItemOrderingProductHeaderBinding
import com.bramelor.tube.databinding.ItemOrderingProductItemBinding

class OrderingProductAdapter :
    ListAdapter<ProductItem, RecyclerView.ViewHolder>(OrderingProductDiffCallback()) {


    companion object {
        private const val TYPE_ITEM = 1
        private const val TYPE_HEADER = 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                HeaderViewHolder(
                    ItemOrderingProductHeaderBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }

            TYPE_ITEM -> {
                ItemViewHolder(
                    ItemOrderingProductItemBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }

            else -> {
                ItemViewHolder(
                    ItemOrderingProductItemBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = getItem(position)
        when (getItemViewType(position)) {
            TYPE_HEADER -> {
                (holder as HeaderViewHolder).binding.item = currentItem
            }

            TYPE_ITEM -> {
                val binding = (holder as ItemViewHolder).binding
                binding.item = currentItem
                // Each bind replaces the listener, so a recycled holder only updates the item
                // currently bound to it, never the one it showed before.
                binding.cbOrderingProduct.setOnCheckedChangeListener { _, isChecked ->
                    currentItem.isChecked = isChecked
                }
            }
        }
    }

    // Items without a product id are section headers
    override fun getItemViewType(position: Int): Int {
        // A productId of null or empty gives TYPE_HEADER (0), while a productId such as "P1" gives
        // TYPE_ITEM (1).
        return if (getItem(position).productId.isNullOrEmpty()) {
            TYPE_HEADER
        } else {
            TYPE_ITEM
        }
    }

}
