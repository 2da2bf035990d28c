/*
 * Holds the approval history of a submitted form: a submittal time and a list of ApprovalDetail
 * steps, each with approver, outcome, comment and agent-sign data. Both classes travel as
 * Parcelable or Serializable. The parcel form writes the date with writeSerializable and the steps
 * with writeTypedList, so each class's writeToParcel and parcel constructor must keep matching
 * field order.
 */
package com.bramelor.tube.ta.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class ApprovalHistory implements Parcelable, Serializable {

    private Date SubmittalTime;
    private ArrayList<ApprovalDetail> ApproveDetail;
    /**
     * Rebuilds instances through the protected parcel constructor.
     */
    public static final Creator<ApprovalHistory> CREATOR = new Creator<ApprovalHistory>() {
        @Override
        public ApprovalHistory createFromParcel(Parcel in) {
            return new ApprovalHistory(in);
        }

        @Override
        public ApprovalHistory[] newArray(int size) {
            return new ApprovalHistory[size];
        }
    };

    public ApprovalHistory(Date submittalTime, ArrayList<ApprovalDetail> approveDetail) {
        SubmittalTime = submittalTime;
        ApproveDetail = approveDetail;
    }

    /**
     * Reads in the same order writeToParcel writes: the date first, then the step list.
     */
    protected ApprovalHistory(Parcel in) {
        SubmittalTime = (Date) in.readSerializable();
        // A null list written by writeTypedList comes back as null rather than as an empty list.
        ApproveDetail = in.createTypedArrayList(ApprovalDetail.CREATOR);
    }

    public Date getSubmittalTime() {
        return SubmittalTime;
    }

    public ArrayList<ApprovalDetail> getApproveDetail() {
        return ApproveDetail;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(SubmittalTime);
        dest.writeTypedList(ApproveDetail);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * One approval step; the public constructor leaves IsAgentSign false and AgentChineseName
     * null.
     */
    public static class ApprovalDetail implements Serializable, Parcelable {

        private int ApproveSort;
        private String ApproveType;
        private String ChineseName;
        private Date ApproveTime;
        /**
         * Kept as a String rather than a boolean; this class does not interpret its values.
         */
        private String IsAgree;
        private String Comment;
        private boolean IsAgentSign;
        private String AgentChineseName;

        public static final Creator<ApprovalDetail> CREATOR = new Creator<ApprovalDetail>() {
            @Override
            public ApprovalDetail createFromParcel(Parcel in) {
                return new ApprovalDetail(in);
            }

            @Override
            public ApprovalDetail[] newArray(int size) {
                return new ApprovalDetail[size];
            }
        };

        public ApprovalDetail(int approveSort, String approveType, String chineseName, Date approveTime, String isAgree, String comment) {
            ApproveSort = approveSort;
            ApproveType = approveType;
            ChineseName = chineseName;
            ApproveTime = approveTime;
            IsAgree = isAgree;
            Comment = comment;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public int getApproveSort() {
            return ApproveSort;
        }

        public String getApproveType() {
            return ApproveType;
        }

        public String getChineseName() {
            return ChineseName;
        }

        /**
         * With agent signing on, agent name "A" and approver "B" give "A(B)"; otherwise only the
         * approver's name is returned.
         */
        public String getName() {
            if (isAgentSign()) {
                return getAgentChineseName() + "(" + getChineseName() + ")";
            } else {
                return getChineseName();
            }
        }

        public Date getApproveTime() {
            return ApproveTime;
        }

        public String getIsAgree() {
            return IsAgree;
        }

        public String getComment() {
            return Comment;
        }

        public boolean isAgentSign() {
            return IsAgentSign;
        }

        public String getAgentChineseName() {
            return AgentChineseName;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Eight values are written in a fixed order, and the parcel constructor must read them
            // back in exactly this sequence.
            dest.writeInt(ApproveSort);
            dest.writeString(ApproveType);
            dest.writeString(ChineseName);
            // The Date is written with writeSerializable, so a null time survives the round trip
            // as null.
            dest.writeSerializable(ApproveTime);
            dest.writeString(IsAgree);
            dest.writeString(Comment);
            // The boolean goes out as one byte, 1 or 0, and is read back as true for any non-zero
            // byte.
            dest.writeByte((byte) (IsAgentSign ? 1 : 0));
            dest.writeString(AgentChineseName);
        }

        protected ApprovalDetail(Parcel in) {
            ApproveSort = in.readInt();
            ApproveType = in.readString();
            ChineseName = in.readString();
            ApproveTime = (Date) in.readSerializable();
            IsAgree = in.readString();
            Comment = in.readString();
            IsAgentSign = in.readByte() != 0;
            AgentChineseName = in.readString();
        }

        @Override
        public String toString() {
            return "ApprovalDetail{" +
                    "ApproveSort=" + ApproveSort +
                    ", ApproveType='" + ApproveType + '\'' +
                    ", ChineseName='" + ChineseName + '\'' +
                    ", ApproveTime=" + ApproveTime +
                    ", IsAgree='" + IsAgree + '\'' +
                    ", Comment='" + Comment + '\'' +
                    ", IsAgentSign=" + IsAgentSign +
                    ", AgentChineseName='" + AgentChineseName + '\'' +
                    '}';
        }
    }
}
