/*
 * Serializable holder for one area name, read from the Language_Name key.
 */
package com.bramelor.tube.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CityArea implements Serializable {

    @SerializedName("Language_Name")
    private String mName;

    public String getName() {
        return mName;
    }
}
