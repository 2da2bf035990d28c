/*
 * Models one company and employee pairing that Gson fills from JSON and that Android can pass
 * between components as a Parcelable. Gson maps each of the five string fields through its
 * @SerializedName key. The public constructor sets only the two ids and leaves the logo path and
 * both names null. writeToParcel and the Parcel constructor must handle the same five fields in
 * the same order, or values land in the wrong fields.
 */
package com.bramelor.tube.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class JobInfo implements Parcelable {

    /**
     * Static fields are never serialized, so transient changes nothing here; these constants only
     * supply the JSON keys used in the annotations below.
     */
    private static final transient String TAG_COMPANY_LOGO_PATH = "CompanyLogoPath";
    private static final transient String TAG_EMPLOYEE_NAME = "EmployeeName";
    private static final transient String TAG_COMPANY_NAME = "CompanyName";
    public static final String IP_RESTRICT = "IP_RESTRICT";

    @SerializedName(TAG_COMPANY_LOGO_PATH)
    private String mCompanyLogoPath;
    @SerializedName("EmployeeId")
    private String mEmployeeId;
    @SerializedName("CompanyId")
    private String mCompanyId;
    @SerializedName(TAG_EMPLOYEE_NAME)
    private String mEmployeeName;
    @SerializedName(TAG_COMPANY_NAME)
    private String mCompanyName;

    public JobInfo(String companyId, String employeeId) {
        mCompanyId = companyId;
        mEmployeeId = employeeId;
    }

    /**
     * The read order matches writeToParcel exactly, because a Parcel keeps no field names.
     * Swapping any two lines on one side moves values into the wrong fields.
     */
    protected JobInfo(Parcel in) {
        mCompanyLogoPath = in.readString();
        mEmployeeId = in.readString();
        mCompanyId = in.readString();
        mEmployeeName = in.readString();
        mCompanyName = in.readString();
    }

    public String getCompanyLogoPath() {
        return mCompanyLogoPath;
    }

    public String getEmployeeId() {
        return mEmployeeId;
    }

    public String getCompanyId() {
        return mCompanyId;
    }

    public String getEmployeeName() {
        return mEmployeeName;
    }

    public String getCompanyName() {
        return mCompanyName;
    }

    @Override
    public int describeContents() {
        // Returns zero because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCompanyLogoPath);
        dest.writeString(mEmployeeId);
        dest.writeString(mCompanyId);
        dest.writeString(mEmployeeName);
        dest.writeString(mCompanyName);
    }

    /**
     * Android finds this public static CREATOR field by name to rebuild instances. newArray lets
     * the platform create typed arrays.
     */
    public static final Creator<JobInfo> CREATOR = new Creator<JobInfo>() {
        @Override
        public JobInfo createFromParcel(Parcel in) {
            return new JobInfo(in);
        }

        @Override
        public JobInfo[] newArray(int size) {
            return new JobInfo[size];
        }
    };

    @Override
    public String toString() {
        return "JobInfo{" +
                "mCompanyLogoPath='" + mCompanyLogoPath + '\'' +
                ", mEmployeeId='" + mEmployeeId + '\'' +
                ", mCompanyId='" + mCompanyId + '\'' +
                ", mEmployeeName='" + mEmployeeName + '\'' +
                ", mCompanyName='" + mCompanyName + '\'' +
                '}';
    }
}
