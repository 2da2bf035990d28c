/*
 * Holds six integer counters for the pending-approval area, bound to the
 * "ReviewWaitApproved/GetCount" path. The class exposes only getters, so the values come solely
 * from whatever fills the private fields, and toString prints all six on one line.
 */
package com.bramelor.tube.ApprovalCenter.model;

import com.bramelor.tube.controller.SimpleAPIClient;

/**
 * 待簽核清單統計資料 .
 */
@SimpleAPIClient.ApiRequest(domain = SimpleAPIClient.DomainUrl.Tube, path = "ReviewWaitApproved/GetCount", get = ReviewWaitApprovedUnreadCount.ReviewWaitApprovedUnreadCountResponse.class)
public class ReviewWaitApprovedUnreadCount {

    /**
     * Each counter is a primitive int, so a counter that is never filled reads as 0, not null, and
     * a zero from the server can't be told apart from a missing value.
     */
    private int FormNumbers;
    private int Inprocessing;
    private int ReviewNumbers;
    private int InvRecordNumbers;
    private int InvResultNumbers;
    private int ProgressQueryCount;

    public int getFormNumbers() {
        return this.FormNumbers;
    }

    public int getInprocessing() {
        return this.Inprocessing;
    }

    public int getReviewNumbers() {
        return this.ReviewNumbers;
    }

    public int getInvRecordNumbers() {
        return this.InvRecordNumbers;
    }

    public int getInvResultNumbers() {
        return this.InvResultNumbers;
    }

    public int getProgressQueryCount() {
        return this.ProgressQueryCount;
    }

    @Override
    public String toString() {
        return "ReviewWaitApprovedUnreadCount{" +
                "FormNumbers=" + FormNumbers +
                ", Inprocessing=" + Inprocessing +
                ", ReviewNumbers=" + ReviewNumbers +
                ", InvRecordNumbers=" + InvRecordNumbers +
                ", InvResultNumbers=" + InvResultNumbers +
                ", ProgressQueryCount=" + ProgressQueryCount +
                '}';
    }

    /**
     * Inner, non-static response type that only binds SimpleAPIClient.Response to this class.
     */
    public class ReviewWaitApprovedUnreadCountResponse extends SimpleAPIClient.Response<ReviewWaitApprovedUnreadCount>{ }
}
