/*
 * Models one order: Gson fills the item list, the payment flag, the total and the payer. The raw
 * item JSON and the ordering id are transient, so Gson and Java serialization both skip them.
 * setMyOrder replaces the item list with the parsed raw JSON when there is any. isGiveUp and
 * getSummary then read whichever list is current.
 */
package com.bramelor.tube.model;

import android.text.TextUtils;

import com.bramelor.baselibrary.utils.GsonHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class MyOrder implements Serializable {

    public static final transient String TAG_MyOrder = "MyOrder";
    public static final transient String TAG_OrderingId = "OrderingId";

    /**
     * Starts as an empty list, so getSummary returns "" and isGiveUp returns false until items are
     * supplied.
     */
    private List<OrderItem> OrderItem = new ArrayList<>();
    private boolean IsPay;
    private int TotalPrice;
    private String Payer;

    private transient String mOrderItem;
    private transient UUID OrderingId;

    public MyOrder setId(UUID id) {
        OrderingId = id;
        return this;
    }

    public List<OrderItem> getOrderItemList() {
        return OrderItem;
    }

    public boolean isPay() {
        return IsPay;
    }

    public int getTotalPrice() {
        return TotalPrice;
    }

    public String getPayer() {
        // A null payer becomes "" so callers can show or compare it without a null check.
        return Payer == null ? "" : Payer;
    }

    public MyOrder setMyOrder() {
        // A null or empty string keeps the current list. Otherwise the new list comes from
        // Arrays.asList, which is fixed-size, so add or remove on it throws
        // UnsupportedOperationException.
        if (mOrderItem != null && !mOrderItem.isEmpty()) {
            OrderItem initOrderItem[] =
                    GsonHelper.fromJson(mOrderItem, OrderItem[].class);
            OrderItem = Arrays.asList(initOrderItem);
        }
        return this;
    }

    public boolean isGiveUp(String displayDateTextSource) {
        if (OrderItem != null && !OrderItem.isEmpty()) {
            for (OrderItem orderItem : OrderItem) {
                // The match is exact and case-sensitive, and the loop stops at the first item
                // whose name equals the argument.
                if (orderItem.getName().equals(displayDateTextSource)) {
                    return true;
                }
            }
        }
        return false;
    }

    public String getSummary() {

        if (OrderItem == null || OrderItem.isEmpty())
            return "";

        List<String> details = new ArrayList<>();
        for (OrderItem orderItem : OrderItem) {
            details.add(orderItem.getDetails());
        }

        // For example, items whose details are "A" and "B" give "A\nB": the newline goes only
        // between entries.
        return TextUtils.join("\n", details);
    }


    @Override
    public String toString() {
        return "MyOrder{" +
                "OrderingId=" + OrderingId +
                ", Payer='" + Payer + '\'' +
                ", IsPay=" + IsPay +
                ", TotalPrice=" + TotalPrice +
                ", OrderItem=" + OrderItem +
                '}';
    }
}
