/*
 * Deprecated punch request body built on TAPunchExtendWorkHour. It carries the GPS type, the
 * device identifier, the attendance type, coordinates, the punch location and an override flag.
 * Values come from a TALocation and from chained or plain setters.
 */
package com.bramelor.tube.ta.model.request;

import com.bramelor.tube.controller.TubeAPIClient;
import com.bramelor.tube.ta.model.TALocation;
import com.bramelor.tube.ta.model.TAPunchExtendWorkHour;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

@Deprecated
public class TAPunchRequest extends TAPunchExtendWorkHour implements Serializable{

    private String GpsType;
    /**
     * Set to the current time when the object is created. It is transient, so Java deserialization
     * leaves it null.
     */
    transient Date clockedTime = Calendar.getInstance().getTime();

    /**
     * Read once from TubeAPIClient.getDeviceSerialId, when the request is constructed.
     */
    private String IdentifyCode = TubeAPIClient.getDeviceSerialId();

    private int AttendanceType;

    private double Latitude;

    private double Longitude;

    private String LocationDetails;

    private String PunchesLocationId;

    private boolean IsOverride = false;

    /**
     * Copies only the location text and id, so Latitude and Longitude stay 0.0.
     */
    public TAPunchRequest(TALocation item) {
        LocationDetails = item.LocationDetails;
        PunchesLocationId = item.PunchesLocationId;
    }

    /**
     * Copies the coordinates as well as the location text and id.
     */
    public TAPunchRequest(TALocation item, Boolean TrueGPS, Boolean FalseGPS) {
        Latitude = item.Latitude;
        Longitude = item.Longitude;
        LocationDetails = item.LocationDetails;
        PunchesLocationId = item.PunchesLocationId;
    }

    public String getGpsType() {
        return GpsType;
    }

    public void setGpsType(String gpsType) {
        GpsType = gpsType;
    }

    @Override
    public Date getClockedTime() {
        return clockedTime;
    }

    public void setClockedTime(Date clockedTime) {
        this.clockedTime = clockedTime;
    }

    @Override
    public int getAttendanceType() {
        return AttendanceType;
    }

    /**
     * Returns this, so the call can be chained right after the constructor.
     */
    public TAPunchRequest setAttendanceType(int attendanceType) {
        AttendanceType = attendanceType;
        return this;
    }

    public boolean isOverride() {
        return IsOverride;
    }

    public void setOverride(boolean override) {
        IsOverride = override;
    }
}
