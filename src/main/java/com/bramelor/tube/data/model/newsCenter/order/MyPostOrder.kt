package com.bramelor.tube.data.model.newsCenter.order

import com.google.gson.annotations.SerializedName

/**
 * 揪團訂餐送出
 */
data class MyPostOrder(
        @field:SerializedName("PayerId")
        var payerId: String?,
        @field:SerializedName("Product")
        var product:List<PostOrder>?
)
