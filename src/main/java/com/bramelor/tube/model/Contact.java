/*
 * A person's contact details: phones, emails, addresses, city areas and an emergency contact. Most
 * fields carry both a Gson key and a SQLite column name taken from the same constant, so one name
 * serves the JSON payload and the table column. Getters expose the fields, often under names that
 * differ from the field they return.
 */
package com.bramelor.tube.model;

import com.google.gson.annotations.SerializedName;
import com.bramelor.tube.annotation.SqliteDataAnnotation;

import java.io.Serializable;

public class Contact implements Serializable {
    /**
     * Each constant is both a JSON key and a column name, so renaming one changes both mappings at
     * once.
     */
    public static final String LANDLINE_NUMBER = "LandlineNumber";
    public static final String PERMANENT_CITY_AREA = "PermanentCityArea";
    public static final String PERMANENT_ADDRESS = "PermanentAddress";
    public static final String CONTACT_CITY_AREA = "ContactCityArea";
    public static final String CONTACT_ADDRESS = "ContactAddress";
    public static final String BUSINESS_MOBILE_NUMBER = "BusinessMobileNumber";
    public static final String BUSINESS_EMAIL = "BusinessEmail";
    public static final String PERSONAL_EMAIL = "PersonalEmail";
    public static final String EMERGENCY = "Emergency";
    public static final String EMERGENCY_RELATIONSHIP = "EmergencyRelationship";
    public static final String EMERGENCY_LANDLINE_NUMBER = "EmergencyLandlineNumber";
    public static final String EMERGENCY_MOBILE_NUMBER = "EmergencyMobileNumber";
    @SerializedName(LANDLINE_NUMBER)
    @SqliteDataAnnotation(columnname = LANDLINE_NUMBER)
    private String mLandlineNumber;

    /**
     * The two CityArea fields have JSON keys but no column annotation. Java serialization of a
     * Contact also serializes them, so a non-null CityArea has to be Serializable itself.
     */
    @SerializedName(PERMANENT_CITY_AREA)
    private CityArea mObjectPermanentCityArea;

    @SerializedName(PERMANENT_ADDRESS)
    @SqliteDataAnnotation(columnname = PERMANENT_ADDRESS)
    private String mPermanentAddress;

    @SerializedName(CONTACT_CITY_AREA)
    private CityArea mObjectContactCityArea;

    @SerializedName(CONTACT_ADDRESS)
    @SqliteDataAnnotation(columnname = CONTACT_ADDRESS)
    private String mContactAddress;

    @SerializedName(BUSINESS_MOBILE_NUMBER)
    @SqliteDataAnnotation(columnname = BUSINESS_MOBILE_NUMBER)
    private String mBussinessNumber;

    @SerializedName(BUSINESS_EMAIL)
    @SqliteDataAnnotation(columnname = BUSINESS_EMAIL)
    private String mBussinessEmail;

    @SerializedName(PERSONAL_EMAIL)
    @SqliteDataAnnotation(columnname = PERSONAL_EMAIL)
    private String mPersonalEmail;

    @SerializedName(EMERGENCY)
    @SqliteDataAnnotation(columnname = EMERGENCY)
    private String mEmergency;

    @SerializedName(EMERGENCY_RELATIONSHIP)
    @SqliteDataAnnotation(columnname = EMERGENCY_RELATIONSHIP)
    private String mEmergencyRelationshop;

    @SerializedName(EMERGENCY_LANDLINE_NUMBER)
    @SqliteDataAnnotation(columnname = EMERGENCY_LANDLINE_NUMBER)
    private String mEmergencyLandlineNumber;

    @SerializedName(EMERGENCY_MOBILE_NUMBER)
    @SqliteDataAnnotation(columnname = EMERGENCY_MOBILE_NUMBER)
    private String mEmergencyMobileNumber;
    /**
     * These two fields have no annotations, so their JSON keys come from Gson's naming policy
     * applied to the field names, and they get no column mapping.
     */
    private String MobileNumber;
    private String ExtensionNumber;

    /**
     * The landline number is returned as the contact phone.
     */
    public String getContactPhone() {
        return mLandlineNumber;
    }

    /**
     * The permanent address is returned as the account address.
     */
    public String getAccountAddress() {
        return mPermanentAddress;
    }

    public String getContactAddress() {
        return mContactAddress;
    }

    public String getBusinessPhone() {
        return mBussinessNumber;
    }

    public String getBusinessEmail() {
        return mBussinessEmail;
    }

    public String getPersonalEmail() {
        return mPersonalEmail;
    }

    public String getEmergency() {
        return mEmergency;
    }

    /**
     * Returns the emergency relationship field.
     */
    public String getEmergencyRelative() {
        return mEmergencyRelationshop;
    }

    /**
     * The emergency landline is the "phone"; the emergency mobile number below is the "cell
     * phone".
     */
    public String getEmergencyPhone() {
        return mEmergencyLandlineNumber;
    }

    public String getEmergencyCellPhone() {
        return mEmergencyMobileNumber;
    }

    /**
     * Returns the unannotated MobileNumber, which is a separate field from the business mobile
     * number.
     */
    public String getMobilNumber() {
        return MobileNumber;
    }

    public String getExtensionNumber() {
        return ExtensionNumber;
    }
    /**
     * Returns this so the call can be chained.
     */
    public Contact setBussinessNumber(String businessMobileNumber) {
        mBussinessNumber = businessMobileNumber;
        return this;
    }

    /**
     * The city areas are printed through their own toString.
     */
    @Override
    public String toString() {
        return "Contact{" +
                "mLandlineNumber='" + mLandlineNumber + '\'' +
                ", mObjectPermanentCityArea=" + mObjectPermanentCityArea +
                ", mPermanentAddress='" + mPermanentAddress + '\'' +
                ", mObjectContactCityArea=" + mObjectContactCityArea +
                ", mContactAddress='" + mContactAddress + '\'' +
                ", mBussinessNumber='" + mBussinessNumber + '\'' +
                ", mBussinessEmail='" + mBussinessEmail + '\'' +
                ", mPersonalEmail='" + mPersonalEmail + '\'' +
                ", mEmergency='" + mEmergency + '\'' +
                ", mEmergencyRelationshop='" + mEmergencyRelationshop + '\'' +
                ", mEmergencyLandlineNumber='" + mEmergencyLandlineNumber + '\'' +
                ", mEmergencyMobileNumber='" + mEmergencyMobileNumber + '\'' +
                ", MobileNumber='" + MobileNumber + '\'' +
                ", ExtensionNumber='" + ExtensionNumber + '\'' +
                '}';
    }

    /**
     * Returns this unchanged and has no other effect.
     */
    public Contact GsonSetValue() {
        return this;
    }
}
