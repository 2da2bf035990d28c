/*
 * Employee photo link, identity, department and status returned by the check-in photo endpoint,
 * made Parcelable so instances can pass between Android components. writeToParcel and the Parcel
 * constructor handle the eight strings in the same order, since a Parcel returns values by
 * position. Adding a field means adding it at the same place in both.
 */
package com.bramelor.tube.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bramelor.tube.controller.SimpleAPIClient;

@SimpleAPIClient.ApiRequest(path = "checkIn/GetPhoto", domain = SimpleAPIClient.DomainUrl.TA, get = PunchPhoto.PunchPhotoResponse.class)
public class PunchPhoto implements Parcelable {
    private String EmployeePicURL;
    private String EmployeeId;
    private String EmployeeNumber;
    private String EmployeeName;
    private String DepartmentId;
    private String DeptCName;
    private String Status;
    private String StatusName;

    public String getEmployeePicURL() {
        return EmployeePicURL;
    }

    public String getEmployeeId() {
        return EmployeeId;
    }

    public String getEmployeeNumber() {
        return EmployeeNumber;
    }

    public String getDepartmentId() {
        return DepartmentId;
    }

    public String getDeptCName() {
        return DeptCName;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public String getStatus() {
        return Status;
    }

    /**
     * Parcelable creator; rebuilds instances through the protected Parcel constructor and sizes
     * arrays for the framework.
     */
    public static final Creator<PunchPhoto> CREATOR = new Creator<PunchPhoto>() {
        @Override
        public PunchPhoto createFromParcel(Parcel in) {
            return new PunchPhoto(in);
        }

        @Override
        public PunchPhoto[] newArray(int size) {
            return new PunchPhoto[size];
        }
    };

    /**
     * Read order must match writeToParcel exactly, or values land in the wrong fields.
     */
    protected PunchPhoto(Parcel in) {
        EmployeePicURL = in.readString();
        EmployeeId = in.readString();
        EmployeeNumber = in.readString();
        EmployeeName = in.readString();
        DepartmentId = in.readString();
        DeptCName = in.readString();
        Status = in.readString();
        StatusName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(EmployeePicURL);
        dest.writeString(EmployeeId);
        dest.writeString(EmployeeNumber);
        dest.writeString(EmployeeName);
        dest.writeString(DepartmentId);
        dest.writeString(DeptCName);
        dest.writeString(Status);
        dest.writeString(StatusName);

    }

    /**
     * No file descriptors are written, so no special content flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Non-static inner class named as the response type in the class annotation.
     */
    public class PunchPhotoResponse extends SimpleAPIClient.Response<PunchPhoto> {}
}
