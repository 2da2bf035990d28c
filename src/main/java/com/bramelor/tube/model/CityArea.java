package com.bramelor.tube.model;

import com.google.gson.annotations.SerializedName;

public class CityArea {

    /**
     * Read from the Language_Name key. It is null when the response omits that key.
     */
    @SerializedName("Language_Name")
    private String mName;

    public String getName() {
        return mName;
    }
}
