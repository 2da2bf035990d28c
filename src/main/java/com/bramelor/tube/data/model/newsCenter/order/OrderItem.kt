package com.bramelor.tube.data.model.newsCenter.order

import com.google.gson.annotations.SerializedName

/**
 * 單品明細
 */
data class OrderItem(
        @field:SerializedName("Format")
        val format: String?,

        @field:SerializedName("Name")
        val name: String,

        @field:SerializedName("Note")
        val note: String?,

        @field:SerializedName("Quantity")
        var quantity: String
) {
    // Summary
    val details: String
        get() = if (format.isNullOrEmpty()) String.format("%sx%s", name,quantity) else String.format("%s%sx%s", name,format,quantity)
}
