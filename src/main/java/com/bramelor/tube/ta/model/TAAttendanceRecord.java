/*
 * Serializable record of one attendance date: a holiday flag, work and rest punch lists,
 * out-of-office, leave, overtime, trip and exception lists, the applied forms, and two status
 * strings. Every list getter goes through getList, so callers get an empty list instead of null.
 * Four of the getters return their lists as TANewRecordFragment.AttendanceRecord lists. The
 * raw-typed getList lets TATravel, LeaveRecord, OvertimeRecord and TripRecord lists come back
 * under that element type without a cast.
 */
package com.bramelor.tube.ta.model;

import android.text.TextUtils;

import com.bramelor.tube.ta.fragment.TANewRecordFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TAAttendanceRecord implements Serializable {
    public static final String NOT_COMPUTE = "0";
    public static final String SHOW = "1";
    private Date AttendanceDate;
    private boolean IsHoliday;
    private List<TARecord> WorkList;
    private List<TARecord> RestList;
    private List<TATravel> OutOfOfficeList;
    private List<LeaveRecord> LeaveList;
    private List<OvertimeRecord> OvertimeList;
    private List<TripRecord> TripList;
    private List<TAExceptionRecord> ExceptionList;
    private List<AppliedForm> AppliedForms;
    private String ActualBillingStatus = NOT_COMPUTE; //"0":出勤時間/外出/缺曠異常尚未計算, "1":明細可見
    private String ShowDetailAfterBilling = NOT_COMPUTE; //"0":該日刷卡紀錄不可見, "1":該日刷卡紀錄可以看到

    /**
     * Any status other than "0" counts as computed, "1" or any other string included.
     * ActualBillingStatus must be non-null, because equals is called on it.
     */
    public boolean isComputed() {
        return !ActualBillingStatus.equals(NOT_COMPUTE);
    }

    /**
     * Unlike isComputed, this needs exactly "1". Any other value, including the default "0",
     * returns false.
     */
    public boolean isShowDetailAfterComputed() {
        return ShowDetailAfterBilling.equals(SHOW);
    }

    public List<TARecord> getWorkList() {
        return getList(WorkList);
    }

    public List<TARecord> getRestList() {
        return getList(RestList);
    }

    public List<TANewRecordFragment.AttendanceRecord> getOutOfOfficeList() {
        return getList(OutOfOfficeList);
    }

    public List<TANewRecordFragment.AttendanceRecord> getLeaveList() {
        return getList(LeaveList);
    }

    public List<TANewRecordFragment.AttendanceRecord> getOvertimeList() {
        return getList(OvertimeList);
    }

    public List<TANewRecordFragment.AttendanceRecord> getTripList() {
        return getList(TripList);
    }

    public List<TAExceptionRecord> getExceptionList() {
        return getList(ExceptionList);
    }

    /**
     * Raw typing lets one helper serve every element type. A null list yields a fresh empty
     * ArrayList that is not stored back, so anything added to it is lost and the next call returns
     * another new list.
     */
    private List getList(List list) {
        if (list == null) {
            list = new ArrayList();
        }
        return list;
    }

    public Date getAttendanceDate() {
        return AttendanceDate;
    }

    public String getActualBillingStatus() {
        return ActualBillingStatus;
    }

    public void setActualBillingStatus(String status) {
        this.ActualBillingStatus = status;
    }

    public boolean isHoliday() {
        return IsHoliday;
    }

    /**
     * Joins the type names of the non-absence forms with the 、 separator, which is added only once
     * the text is non-empty. For example, forms A (absence), B and C give "B、C". A null list, or
     * one holding only absence forms, gives "".
     */
    public String getAppliedForms() {
        if (AppliedForms == null) {
            return "";
        }
        String applyforms = "";
        for (AppliedForm applyForm : AppliedForms) {
            if (applyForm.isAbsenceForm()) {
                continue;
            }
            applyforms += (TextUtils.isEmpty(applyforms) ? "" : "、") + applyForm.getFormTypeName();
        }
        return applyforms;
    }

    @Override
    public String toString() {
        return "TAAttendanceRecord{" +
                "AttendanceDate=" + AttendanceDate +
                ", IsHoliday=" + IsHoliday +
                ", WorkList=" + WorkList +
                ", RestList=" + RestList +
                ", OutOfOfficeList=" + OutOfOfficeList +
                ", LeaveList=" + LeaveList +
                ", OvertimeList=" + OvertimeList +
                ", TripList=" + TripList +
                ", ExceptionList=" + ExceptionList +
                ", AppliedForms=" + AppliedForms +
                ", ShowBillingStatus='" + ActualBillingStatus + '\'' +
                '}';
    }
}
