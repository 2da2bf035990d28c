/*
 * Shows a list of MyOrder rows in a RecyclerView. ListAdapter diffs each submitted list with
 * MyOrderDiffUtils, and each row hands its MyOrder to the data-bound layout.
 */
package com.bramelor.tube.ui.newsCenter.ordering

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.bramelor.tube.data.model.newsCenter.order.MyOrder
import com.bramelor.tube.databinding.ItemOrderingListBinding

class MyOrderingAdapter : ListAdapter<MyOrder, MyOrderViewHolder>(MyOrderDiffUtils()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyOrderViewHolder {
        val binding =
            ItemOrderingListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyOrderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyOrderViewHolder, position: Int) {
        // Only the binding variable is set, so the item layout's data-binding expressions fill in
        // every field of the row.
        holder.binding.myOrder = getItem(position)
    }

}
