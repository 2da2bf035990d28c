/*
 * One emergency contact read from the JSON keys FullName, Relationship and ContactNumber. Only the
 * relationship getter turns a null value into "".
 */
package com.bramelor.tube.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EmergencyContact implements Serializable {

    @SerializedName("FullName")
    private String FullName;
    /**
     * The JSON key "Relationship" fills the field named RelationshipIdName.
     */
    @SerializedName("Relationship")
    private String RelationshipIdName;
    @SerializedName("ContactNumber")
    private String ContactNumber;

    public String getFullName() {
        return FullName;
    }

    public String getContactNumber() {
        return ContactNumber;
    }

    /**
     * Returns "" for both null and "", so callers can display or concatenate the value without a
     * null check.
     */
    public String getRelationshipIdName() {
        if (TextUtils.isEmpty(RelationshipIdName)) {
            return "";
        } else {
            return RelationshipIdName;
        }
    }
}
