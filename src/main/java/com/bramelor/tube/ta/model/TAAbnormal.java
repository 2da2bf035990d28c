/*
 * Serializable model of one attendance-anomaly form: its serial id, attendance date, start time,
 * form type, status, anomaly type, punch location and employee GUID. Through @SerializedName, Gson
 * fills the three Language_ type and status fields from the JSON keys ApprovalTypeInfo, StatusInfo
 * and AttendanceTypeInfo. The other fields map by their own names. GsonSetValue can stamp Month
 * onto an instance after it is built.
 */
package com.bramelor.tube.ta.model;

import com.google.gson.annotations.SerializedName;
import com.bramelor.tube.annotation.KeyAnnotation;
import com.bramelor.tube.model.BaseComparatorModel;

import java.io.Serializable;

public class TAAbnormal extends BaseComparatorModel implements Serializable {

    @KeyAnnotation
    public String ApprovalHistoryRecordId;    //表單流水號
    public String Language_PunchesLocation;   //打卡定位
    public String AttendanceDate;         //出勤日期
    @SerializedName("ApprovalTypeInfo")
    public String Language_ApprovalType;      //表單類別 ex:開會通知單
    public String AttendanceOn;           //單據起始時間 ex:2015/05/01 12:35
    @SerializedName("StatusInfo")
    public String Language_Status;            //表單狀態 ex:未簽核、簽核中、封存
    public String EmployeeId;                 //員工編號 GUID
    public int Month;
    @SerializedName("AttendanceTypeInfo")
    public String Language_AttendanceType;   //異常類別 ex:未簽退

    /**
     * Sets Month and returns this same instance so the call can be chained. For example,
     * item.GsonSetValue(5) returns item with Month set to 5.
     */
    public TAAbnormal GsonSetValue(int month) {
        Month = month;
        return this;
    }

    public String getApprovalHistoryRecordId() {
        return ApprovalHistoryRecordId;
    }

    public String getAttendanceOn() {
        return AttendanceOn;
    }

    public String getLanguage_ApprovalType() {
        return Language_ApprovalType;
    }

    public String getLanguage_AttendanceType() {
        return Language_AttendanceType;
    }

    public String getLanguage_Status() {
        return Language_Status;
    }

    public String getLanguage_PunchesLocation() {
        return Language_PunchesLocation;
    }
}
