/*
 * One product line in a submitted group meal order, defaulting to quantity 1.
 */
package com.bramelor.tube.data.model.newsCenter.order

import com.google.gson.annotations.SerializedName

/**
 * 揪團訂餐送出
 */
data class PostOrder(
        @field:SerializedName("ProductId")
        val productId: String? = null,
        /**
         * 更多選擇
         */
        @field:SerializedName("PriceId")
        val priceId: String? = null,
        @field:SerializedName("Quantity")
        var quantity : Int = 1,
        @field:SerializedName("Note")
        var note: String? = null
){
        /**
         * Body properties are left out of equals, hashCode and copy, so copies reset these to "".
         */
        var price: String = ""

        var productName: String = ""
}
