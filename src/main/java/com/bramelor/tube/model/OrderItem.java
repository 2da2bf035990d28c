package com.bramelor.tube.model;

import android.text.TextUtils;

import java.io.Serializable;

public class OrderItem implements Serializable {
    /**
     * The literal text "null" is treated as empty, along with null and "".
     */
    private static final String NULL = "null";
    private String Quantity;
    private String Note;
    private String Name;
    private String Format;

    public String getName() {
        return Name;
    }

    private int getQuantity() {
        return isEmpty(Quantity) ? 0 : Integer.parseInt(Quantity);
    }


    /**
     * Without a Format, name and quantity are run together, so "Tea" and "2" give "Teax2".
     * Otherwise name, format and quantity are, so "Tea", "L" and "2" give "TeaLx2". A missing
     * quantity prints x0, and a non-numeric one makes Integer.parseInt throw.
     */
    public String getDetails() {
        if (isEmpty(Format)) {
            return String.format("%sx%d", Name, getQuantity());
        }

        return String.format("%s%sx%d", Name, Format, getQuantity());
    }

    private boolean isEmpty(String target) {
        return TextUtils.isEmpty(target) || NULL.equals(target);
    }

    /**
     * This calls getDetails, so a non-numeric Quantity also makes toString throw.
     */
    @Override
    public String toString() {
        return "OrderItem{" +
                "Quantity='" + Quantity + '\'' +
                ", Note='" + Note + '\'' +
                ", Name='" + Name + '\'' +
                ", Format='" + Format + '\'' +
                ", Details='" + getDetails() + '\'' +
                '}';
    }
}
