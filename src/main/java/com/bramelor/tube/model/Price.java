/*
 * One price option of a product: an integer amount with an optional format label, joined into a
 * description for display.
 */
package com.bramelor.tube.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.UUID;

public class Price implements Serializable {

    private UUID PriceID;

    /**
     * A format equal to this literal text is treated as missing by getFormat.
     */
    private String NULL="null";
    private int Price;
    private String Format;

    public Price() {
    }

    public void setPriceID(UUID id) {
        this.PriceID = id;
    }

    public void setPrice(int price) {
        this.Price = price;
    }

    public void setFormat(String format) {
        this.Format = format;
    }

    public String getPrice() {
        return String.valueOf(Price);
    }

    public String getId() {
        // Throws NullPointerException if PriceID was never set.
        return PriceID.toString();
    }

    public String getFormat() {
        if (Format == null || NULL.equals(Format)) {
            return "";
        }
        return Format;
    }

    /**
     * Format "Large" with price 120 gives "Large : 120"; with no format only "120" is returned.
     */
    public String getDescription() {

        String titleFormat = getFormat();
        if (TextUtils.isEmpty(titleFormat)) {
            return getPrice();
        }
        return titleFormat + " : " + getPrice();
    }
}
