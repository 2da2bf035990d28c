/*
 * Line item of a product order, plus the request that posts a list of items for a payer. Product
 * id, price id, quantity and note carry explicit JSON names, while price and product name keep
 * what the constructor copied from the product. createNewOrder wraps a list of items and a payer
 * id into an Order, whose annotation gives the endpoint path.
 */
package com.bramelor.tube.model;

import com.google.gson.annotations.SerializedName;
import com.bramelor.tube.controller.SimpleAPIClient;
import com.bramelor.tube.data.model.newsCenter.ProductItem;

import java.util.List;

public class PostOrder {

    private  static final String PRODUCT_ID = "ProductId";
    private  static final String PRICE_ID="PriceId";
    private static final String QUANTITY = "Quantity";
    private static final String NOTE = "Note";

    @SerializedName(PRODUCT_ID)
    private String mProductId;

    @SerializedName(PRICE_ID)
    private String mPriceId ;

    @SerializedName(QUANTITY)
    private int mQuantity;

    @SerializedName(NOTE)
    private String mNote;

    private String mPrice ;
    private String mProductName;

    /**
     * Copies ids, price and name from the product and starts the quantity at 1.
     */
    public PostOrder(ProductItem productItem) {
        mProductId = productItem.getProductId();
        mPriceId = productItem.getPriceId();
        mPrice = productItem.getPrice();
        mProductName = productItem.getName();
        mQuantity = 1;
    }

    public int getQuantity() {
        return mQuantity;
    }

    public void setQuantity(int quantity) {
        mQuantity = quantity;
    }

    public String getNote() {
        return mNote;
    }

    public void setNote(String note) {
        mNote = note;
    }

    public String getPriceId() {
        return mPriceId;
    }

    public void setPriceId(String priceId) {
        mPriceId = priceId;
    }

    public String getProductId() {
        return mProductId;
    }

    public void setProductId(String productId) {
        mProductId = productId;
    }

    public String getPrice() {
        return mPrice;
    }
    public String getProductName() {
        return mProductName;
    }

    /**
     * The first argument becomes PayerId; the list is stored by reference, so later changes to it
     * show in the order.
     */
    public static Order createNewOrder(String to, List<PostOrder> item) {
        return new Order(to, item);
    }



    /**
     * Fields use their names as JSON keys, PayerId and Product.
     */
    @SimpleAPIClient.ApiRequest(path = "Ordering", domain = SimpleAPIClient.DomainUrl.Tube)
    public static class Order {

        String PayerId;
        List<PostOrder> Product;

        public Order(String payerId, List<PostOrder> product) {
            this.PayerId = payerId;
            this.Product = product;
        }
    }


}
