package com.bramelor.tube.data.model.newsCenter

/**
 * Mutable product row with every field defaulted, plus checked and rating state; ids and price are
 * kept as strings.
 */
data class ProductItem(
    var productId: String? = null,
    var name: String? = null,
    var type: String? = null,
    var isChecked: Boolean = false,
    var rating: Int = 0,
    var price: String? = null,
    var priceId: String? = null
)
