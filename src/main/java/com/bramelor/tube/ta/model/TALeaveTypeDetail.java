/*
 * Describes one individual leave type for a given year, with its effective date range and the list
 * of leave requests charged against it. The nested LeaveRequestDetail holds each request's source
 * form, start and end, and length in minutes. Dates and times stay as strings exactly as received;
 * nothing here parses or checks them. Plain getters and setters give mutable access to every
 * field.
 */
package com.bramelor.tube.ta.model;

import java.util.List;

public class TALeaveTypeDetail {

    private String IndividualLeaveTypeId;
    private int Year;
    /**
     * Kept as unparsed text, so ordering or comparison needs parsing by the caller.
     */
    private String LeaveTypeEffectStartDate;
    private String LeaveTypeEffectEndDate;
    /**
     * May be null when never set; the getter returns it as is, with no empty-list fallback.
     */
    private List<LeaveRequestDetail> LeaveRequestDetail;

    public String getIndividualLeaveTypeId() {
        return IndividualLeaveTypeId;
    }

    public void setIndividualLeaveTypeId(String IndividualLeaveTypeId) {
        this.IndividualLeaveTypeId = IndividualLeaveTypeId;
    }

    public int getYear() {
        return Year;
    }

    public void setYear(int Year) {
        this.Year = Year;
    }

    public String getLeaveTypeEffectStartDate() {
        return LeaveTypeEffectStartDate;
    }

    public void setLeaveTypeEffectStartDate(String LeaveTypeEffectStartDate) {
        this.LeaveTypeEffectStartDate = LeaveTypeEffectStartDate;
    }

    public String getLeaveTypeEffectEndDate() {
        return LeaveTypeEffectEndDate;
    }

    public void setLeaveTypeEffectEndDate(String LeaveTypeEffectEndDate) {
        this.LeaveTypeEffectEndDate = LeaveTypeEffectEndDate;
    }

    public List<LeaveRequestDetail> getLeaveRequestDetail() {
        return LeaveRequestDetail;
    }

    public void setLeaveRequestDetail(List<LeaveRequestDetail> LeaveRequestDetail) {
        this.LeaveRequestDetail = LeaveRequestDetail;
    }

    /**
     * Leaves out IndividualLeaveTypeId and Year; the request list prints through each entry's own
     * toString.
     */
    @Override
    public String toString() {
        return "TALeaveTypeDetail{" +
                "LeaveTypeEffectStartDate ='" + LeaveTypeEffectStartDate + '\'' +
                ", LeaveTypeEffectEndDate ='" + LeaveTypeEffectEndDate + '\'' +
                ", LeaveRequestDetail = " + LeaveRequestDetail +
                '}';
    }

    /**
     * One leave request counted against the enclosing leave type; static, so it can exist without
     * an outer instance.
     */
    public static class LeaveRequestDetail {

        private int CreateType;
        private String SourceFormNumber;
        private String StartTime;
        private String EndTime;
        /**
         * A float, so fractional minutes such as 30.5 are kept.
         */
        private float Minutes;

        public int getCreateType() {
            return CreateType;
        }

        public void setCreateType(int CreateType) {
            this.CreateType = CreateType;
        }

        public String getSourceFormNumber() {
            return SourceFormNumber;
        }

        public void setSourceFormNumber(String SourceFormNumber) {
            this.SourceFormNumber = SourceFormNumber;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public float getMinutes() {
            return Minutes;
        }

        public void setMinutes(float Minutes) {
            this.Minutes = Minutes;
        }
    }
}
