/*
 * Provides the data-binding adapters that give the ordering lists to their RecyclerViews. Each
 * adapter casts the RecyclerView's existing adapter to the expected type and calls submitList. If
 * the cast fails, it logs an error and submits nothing, so the RecyclerView's adapter must be set
 * before the binding runs.
 */
package com.bramelor.tube.ui.newsCenter.ordering

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bramelor.tube.data.model.newsCenter.ProductItem
import com.bramelor.tube.data.model.newsCenter.order.MyOrder
import com.bramelor.tube.data.model.newsCenter.order.PostOrder
import timber.log.Timber

object OrderingBinding {

    @BindingAdapter("myOrderList")
    @JvmStatic
    fun bindMyOrder(
        recycler: RecyclerView,
        myOrderList: List<MyOrder>?,
    ) {
        // A null list returns early, so the list already shown stays on screen.
        myOrderList ?: return
        val adapter = recycler.adapter
        val myOrderingAdapter = adapter as? MyOrderingAdapter
        if (myOrderingAdapter == null) {
            Timber.e("Object cast failed, object: $adapter expect: ${MyOrderingAdapter::class}")
        }
        // If the cast failed, the safe call does nothing, and the error above is the only trace.
        myOrderingAdapter?.submitList(myOrderList)
    }

    @BindingAdapter("myPostOrderList")
    @JvmStatic
    fun bindMyPostOrder(
        recycler: RecyclerView,
        myPostOrderList: LinkedHashMap<String, PostOrder>?,
    ) {
        // Returning on null leaves the current post-order rows untouched.
        myPostOrderList ?: return
        val adapter = recycler.adapter
        val postOrderingAdapter = adapter as? MyPostOrderingAdapter
        if (postOrderingAdapter == null) {
            Timber.e("Object cast failed, object: $adapter expect: ${MyPostOrderingAdapter::class}")
        }
        // A LinkedHashMap iterates in insertion order, so rows appear in the order the products
        // were put into the map. For example, entries "A" then "B" become the list [("A", orderA),
        // ("B", orderB)].
        postOrderingAdapter?.submitList(
            myPostOrderList.map {
                it.key to it.value
            }
        )
    }

    @BindingAdapter("orderingProducts")
    @JvmStatic
    fun bindOrderingProducts(
        recycler: RecyclerView,
        orderingProducts: List<ProductItem>,
    ) {
        // The product list parameter is non-null, so there is no early return here, unlike the
        // other two bindings.
        val adapter = recycler.adapter
        val productAdapter = adapter as? OrderingProductAdapter
        if (productAdapter == null) {
            Timber.e("Object cast failed, object: $adapter expect: ${OrderingProductAdapter::class}")
        }
        productAdapter?.submitList(orderingProducts)
    }

}
