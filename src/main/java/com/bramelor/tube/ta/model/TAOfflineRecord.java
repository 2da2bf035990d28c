/*
 * Models a punch (clock-in or clock-out) captured on the device with a QR code, an attendance type
 * and a time string, plus the extend-work details it inherits. Every constructor stamps the record
 * with the device serial id from TubeAPIClient. The clocked time is a transient Date set when the
 * object is created.
 */
package com.bramelor.tube.ta.model;

import com.bramelor.tube.controller.TubeAPIClient;

import java.util.Calendar;
import java.util.Date;

@Deprecated
public class TAOfflineRecord extends TAPunchExtendWorkHour {

    private String IdentifyCode;
    public String QRCode;
    public int AttendanceType;
    public String AttendanceOn;
    public boolean IsOverride = false;

    public TAOfflineRecord() {
        IdentifyCode = TubeAPIClient.getDeviceSerialId();
        QRCode = "";
        AttendanceType = 0;
        AttendanceOn = "";
    }

    /**
     * Copies only QRCode, AttendanceType and AttendanceOn; IsOverride, clockedTime and the
     * inherited extend-work fields start at their defaults, and the device id is read again.
     */
    public TAOfflineRecord(TAOfflineRecord switcher) {
        IdentifyCode = TubeAPIClient.getDeviceSerialId();
        QRCode = switcher.QRCode;
        AttendanceType = switcher.AttendanceType;
        AttendanceOn = switcher.AttendanceOn;
    }

    public TAOfflineRecord(String QRCode, int AttendanceType, String AttendanceOn) {
        IdentifyCode = TubeAPIClient.getDeviceSerialId();
        this.QRCode = QRCode;
        this.AttendanceType = AttendanceType;
        this.AttendanceOn = AttendanceOn;
    }

    /**
     * Transient, so it is left out of both Java serialization and Gson output; after Java
     * deserialization it is null, because initializers are skipped.
     */
    transient Date clockedTime = Calendar.getInstance().getTime();
    @Override
    public Date getClockedTime() {
        return clockedTime;
    }
    public void setClockedTime(Date date) {
        clockedTime = date;
    }

    @Override
    public int getAttendanceType() {
        return AttendanceType;
    }

    @Override
    public String toString() {
        // Prefixes the parent's fields, so the output shows both parts one after the other.
        return super.toString() +
                "TAOfflineRecord{" +
                "QRCode='" + QRCode + '\'' +
                ", AttendanceType=" + AttendanceType +
                ", AttendanceOn='" + AttendanceOn + '\'' +
                ", clockedTime=" + clockedTime +
                '}';
    }
}
