/*
 * Models the pending-approval list as an ArrayList of ReviewWaitApprovedSummary rows. The
 * annotation binds it to the same "ReviewWaitApproved" path as ReviewWaitApprovedDetail, but with
 * its own response type. Each summary implements BaseReviewCenterAdapterItem, so adapter code can
 * read its pending id through getPendingID without knowing the concrete class.
 */
package com.bramelor.tube.ApprovalCenter.model;

import com.bramelor.tube.ApprovalCenter.Adapter.BaseReviewCenterAdapter;
import com.bramelor.tube.controller.SimpleAPIClient;

import java.util.ArrayList;

/**
 * 待簽核清單.
 */
@SimpleAPIClient.ApiRequest(domain = SimpleAPIClient.DomainUrl.Tube, path = "ReviewWaitApproved", get = ReviewWaitApprovedList.ReviewWaitApprovedListResponse.class)
public class ReviewWaitApprovedList extends ArrayList<ReviewWaitApprovedList.ReviewWaitApprovedSummary> {

    /**
     * Non-static inner class, so it needs an enclosing list instance; it only fixes the generic
     * type of SimpleAPIClient.Response.
     */
    public class ReviewWaitApprovedListResponse extends SimpleAPIClient.Response<ReviewWaitApprovedList> { }

    public static class ReviewWaitApprovedSummary implements BaseReviewCenterAdapter.BaseReviewCenterAdapterItem {
        /**
         * Numeric id kept apart from WaitApprovedId; it is 0 until setId is called, and
         * getPendingID never reports it.
         */
        private long _id;
        private String WaitApprovedId;
        private String CategoryCode;
        private String CategoryName;
        private String ColorCode;
        private String MainTitle;
        private String SecondTitle;

        public String getWaitApprovedId() {
            return WaitApprovedId;
        }

        /**
         * Each setter returns this so calls can be chained; for example, new
         * ReviewWaitApprovedSummary().setWaitApprovedId("A1").setMainTitle("T") builds a row in
         * one expression.
         */
        public ReviewWaitApprovedSummary setWaitApprovedId(String waitApprovedId) {
            WaitApprovedId = waitApprovedId;
            return this;
        }

        public String getCategoryCode() {
            return CategoryCode;
        }

        public ReviewWaitApprovedSummary setCategoryCode(String categoryCode) {
            CategoryCode = categoryCode;
            return this;
        }

        public String getCategoryName() {
            return CategoryName;
        }

        public ReviewWaitApprovedSummary setCategoryName(String categoryName) {
            CategoryName = categoryName;
            return this;
        }

        public String getColorCode() {
            return ColorCode;
        }

        public ReviewWaitApprovedSummary setColorCode(String colorCode) {
            ColorCode = colorCode;
            return this;
        }

        public String getMainTitle() {
            return MainTitle;
        }

        public ReviewWaitApprovedSummary setMainTitle(String mainTitle) {
            MainTitle = mainTitle;
            return this;
        }

        public String getSecondTitle() {
            return SecondTitle;
        }

        public ReviewWaitApprovedSummary setSecondTitle(String secondTitle) {
            SecondTitle = secondTitle;
            return this;
        }

        public long getId() {
            return _id;
        }

        public ReviewWaitApprovedSummary setId(long _id) {
            this._id = _id;
            return this;
        }

        /**
         * Reports WaitApprovedId as the pending id, so it is null whenever that field was never
         * set.
         */
        @Override
        public String getPendingID() { return this.getWaitApprovedId(); }


    }
}
