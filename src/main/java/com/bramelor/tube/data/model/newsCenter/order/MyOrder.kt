/*
 * Gson-mapped record of one person's order in a group meal, with payment state, payer, total and
 * items.
 */
package com.bramelor.tube.data.model.newsCenter.order

import com.google.gson.annotations.SerializedName

/**
 * 我的訂單
 */
data class MyOrder(
        @field:SerializedName("IsPay")
        val isPay: Boolean,

        @field:SerializedName("OrderItem")
        val orderItem: List<OrderItem>?,

        /**
         * 揪團人員
         */
        @field:SerializedName("Payer")
        val payer: String?,

        @field:SerializedName("TotalPrice")
        val totalPrice: Int
) {
    /**
     * 單品總明細
     */
    fun getSummary(): String {
        // A null or empty list gives "". Otherwise item details are joined one per line, e.g.
        // "Teax2\nRicex1".
        return if (orderItem == null || orderItem.isNullOrEmpty()) "" else orderItem.map { orderItem -> orderItem.details }.joinToString("\n")
    }
}
