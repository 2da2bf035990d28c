/*
 * Models an ordering from the API's Ordering path: shop, title, content, end date, products and
 * the user's own orders. After Gson fills the object, GsonSetValue copies the shop's name and
 * rounded score into transient fields and sets OrderingId from the given string. Until that call,
 * getShopName returns null, getAvg returns 0, and getId throws a NullPointerException if no id was
 * parsed. getDate formats the end date and falls back to "" on any failure.
 */
package com.bramelor.tube.model;

import com.google.gson.annotations.SerializedName;
import com.bramelor.apollologger.tracker.ExceptionTracker;
import com.bramelor.tube.controller.SimpleAPIClient;
import com.bramelor.tube.utils.DateFormatterUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

@SimpleAPIClient.ApiRequest(domain = SimpleAPIClient.DomainUrl.Tube, get = Ordering.OrderingResponse.class, path = Ordering.TAG_Ordering)
public class Ordering implements Serializable {
    public static final transient String TAG_Ordering = "Ordering";
    public static final transient String TAG_OrderingId = "OrderingId";
    private Shop Shop;
    private UUID OrderingId;
    private String Title;
    private String Content;
    private Date EndDate;

    private List<com.bramelor.tube.data.model.newsCenter.Product> Product = new ArrayList<>();
    @SerializedName("MyOrder")
    private List<MyOrder> MyOrders = new ArrayList<>();

    /**
     * Being transient, these are skipped by Gson and by Java serialization, so only GsonSetValue
     * fills them.
     */
    private transient long mAverage;
    private transient String mShopName;

    /**
     * The id argument replaces any parsed OrderingId, and UUID.fromString throws
     * IllegalArgumentException for text not in UUID form. With a null Shop, the cached name and
     * average keep their previous values. Returns this so the call can follow parsing directly.
     */
    public Ordering GsonSetValue(String id) {
        if (Shop != null) {
            mShopName = Shop.getName();
            mAverage = Shop.getAverage();
        }

        OrderingId = UUID.fromString(id);
        return this;
    }

    public List<com.bramelor.tube.data.model.newsCenter.Product> getProductList() {
        return Product;
    }

    public List<MyOrder> getMyOrders() {
        return MyOrders;
    }

    public String getShopName() {
        return mShopName;
    }

    public long getAvg() {
        return mAverage;
    }

    public String getId() {
        return OrderingId.toString();
    }

    public String getDate() {
        try {
            // The inner catch logs ordinary exceptions and returns "". The outer catch also covers
            // Errors and anything thrown while logging, returning "" without a log entry.
            try {
                return DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.DATE_TIME_SLASH, EndDate);
            } catch (Exception e) {
                ExceptionTracker.logHandledException(e);
                return "";
            }
        } catch (Throwable e) {
            return "";
        }
    }

    public String getTitle() {
        return Title;
    }

    public String getContent() {
        return Content;
    }

    public class Shop implements Serializable {
        private String Name;
        private double ScoreAverage;

        public String getName() {
            return Name;
        }

        public long getAverage() {
            // Math.round gives the nearest long, with halves rounding up: 3.5 gives 4 and 3.49
            // gives 3.
            return Math.round(ScoreAverage);
        }
    }

    public static class OrderingResponse extends SimpleAPIClient.Response<Ordering> {
    }
}
