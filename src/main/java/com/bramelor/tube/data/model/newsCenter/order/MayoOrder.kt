/*
 * Gson-mapped details of one group meal order: its text, closing date, the user's own orders,
 * products, shop, and whether the user has joined. getEndDateTime turns the closing date into
 * display text.
 */
package com.bramelor.tube.data.model.newsCenter.order

import com.google.gson.annotations.SerializedName
import com.bramelor.tube.TubeApp
import com.bramelor.tube.data.model.newsCenter.Product
import com.bramelor.tube.utils.DateFormatterUtils
import java.util.Date

/**
 * 揪團訂餐
 */
data class MayoOrder(

        @field:SerializedName("Content")
        val content: String?,

        @field:SerializedName("EndDate")
        val endDate: Date?,

        @field:SerializedName("MyOrder")
        val myOrder: List<MyOrder>?,

        @field:SerializedName("NoticeOrdering")
        val noticeOrdering: Any?,

        @field:SerializedName("Product")
        val product: List<Product>?,

        @field:SerializedName("Shop")
        val shop: Shop?,

        @field:SerializedName("Title")
        val title: String?,

        /**
         * 是否參團
         */
        @field:SerializedName("isOrder")
        val isOrder: Boolean
){
        fun getEndDateTime() : String{
                // A null endDate gives an empty string. Otherwise it formats with DATE_TIME_SLASH
                // in TubeApp.companyTimeZone, and the !! throws if the formatter returns null.
                return if (endDate == null) "" else DateFormatterUtils.getFormattedDate(
                        DateFormatterUtils.Formatter.DATE_TIME_SLASH,
                        endDate,
                        TubeApp.companyTimeZone)!!
        }
}
