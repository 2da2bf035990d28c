/*
 * Turns products into one list of selectable rows, with one row per price and a header row before
 * the first product of each type. productItemList is built once, at construction, from allProducts
 * and orderedProductsId. getCheckedOrder later reads the isChecked flags from those same items.
 */
package com.bramelor.tube.ui.newsCenter.ordering

import androidx.lifecycle.ViewModel
import com.bramelor.tube.data.model.newsCenter.Price
import com.bramelor.tube.data.model.newsCenter.Product
import com.bramelor.tube.data.model.newsCenter.ProductItem
import com.bramelor.tube.model.PostOrder
import kotlin.math.roundToInt

class OrderingProductViewModel(
    val allProducts: Array<Product>,
    val orderedProductsId: Array<String>
) : ViewModel() {

    val productItemList = initProductItemList()

    private fun initProductItemList(): List<ProductItem> {
        val typeSet: MutableSet<String> = mutableSetOf()
        return allProducts.map { product ->
            val group = product.type ?: ""
            product.priceList.map {
                ProductItem(
                    productId = product.productId.toString(),
                    name = product.name,
                    type = product.type,
                    isChecked = orderedProductsId.any { orderedPriceId -> orderedPriceId == it.priceId },
                    rating = product.scoreAverage.roundToInt(),
                    price = it.getFormattedPrice(),
                    priceId = it.priceId
                )
            }.toMutableList().apply {
                // A null type falls into the "" group. For types A, B, A the list is: header A,
                // rows for the first A, header B, rows for B, rows for the second A.
                if (!typeSet.contains(group)) {
                    typeSet.add(group)
                    add(0, ProductItem(type = group))
                }
            }
        }.flatten()
    }

    /**
     * Entries keep list order. Checked items with no priceId are skipped. A repeated priceId keeps
     * the later item.
     */
    fun getCheckedOrder(): LinkedHashMap<String, PostOrder> {
        val map = linkedMapOf<String, PostOrder>()

        productItemList.forEach { item ->
            if (item.isChecked) {
                item.priceId?.let { map[it] = PostOrder(item) }
            }
        }
        return map
    }

    private fun Price.getFormattedPrice(): String {
        // The text "null" also counts as no format, so only the bare price is shown.
        return if (format.isNullOrBlank() || format == "null") price.toString()
        else "$format : $price"
    }

}
