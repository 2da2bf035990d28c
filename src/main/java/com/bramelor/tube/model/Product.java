/*
 * Product with id, name, type, note, average score and its list of Price options; the no-argument
 * constructor starts with an empty price list.
 */
package com.bramelor.tube.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Product implements Serializable {

    private UUID ProductID;

    private double ScoreAverage;

    private String Name;

    private String Type;
    private String Note;
    private List<Price> Price;

    public Product () {
        this.Price = new ArrayList<>();
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setScoreAverage(double scoreAverage) {
        this.ScoreAverage = scoreAverage;
    }

    public void setProductID(UUID productID) {
        ProductID = productID;
    }


    public void setType(String type) {
        Type = type;
    }

    public void setNote(String note) {
        Note = note;
    }

    /**
     * Replaces the list by reference; passing null makes getPriceList return null.
     */
    public void setPrice (List<Price> price) {
        Price = price;
    }

    public List<Price> getPriceList() {
        return Price;
    }

    public String getName() {
        return Name;
    }

    /**
     * Rounds to the nearest whole number but returns a double: 3.5 gives 4.0, 3.49 gives 3.0.
     */
    public double getAvg() {
        return Math.round(ScoreAverage);
    }


    /**
     * Throws NullPointerException if ProductID was never set.
     */
    public String getId() {
        return ProductID.toString();
    }

    public String getType() {
        return Type;
    }

}
