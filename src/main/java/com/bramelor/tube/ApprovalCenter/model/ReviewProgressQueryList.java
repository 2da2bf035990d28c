/*
 * List of review-progress summaries read from the ReviewProgressQuery path; the class extends
 * ArrayList, so the payload is the list itself. Each ReviewProgressQuerySummary implements
 * BaseReviewCenterAdapter.BaseReviewCenterAdapterItem and reports its ProgressQueryId through
 * getPendingID, the same slot ReviewPendingDataSummary fills with PendingDataId. Every setter
 * returns the summary, so fields can be set in one chained expression.
 */
package com.bramelor.tube.ApprovalCenter.model;

import com.bramelor.tube.ApprovalCenter.Adapter.BaseReviewCenterAdapter;
import com.bramelor.tube.controller.SimpleAPIClient;

import java.util.ArrayList;

@SimpleAPIClient.ApiRequest(domain = SimpleAPIClient.DomainUrl.Tube,
        path = "ReviewProgressQuery",
        get = ReviewProgressQueryList.ReviewProgressQueryListResponse.class)
public class ReviewProgressQueryList extends ArrayList<ReviewProgressQueryList.ReviewProgressQuerySummary> {
    /**
     * An empty subclass whose type argument makes the payload a ReviewProgressQueryList, as the
     * annotation names.
     */
    public class ReviewProgressQueryListResponse extends SimpleAPIClient.Response<ReviewProgressQueryList> {

    }

    public static class ReviewProgressQuerySummary implements BaseReviewCenterAdapter.BaseReviewCenterAdapterItem {
        /**
         * A numeric id set through setId and read through get_id; unlike ReviewPendingDataSummary,
         * this class has no getId.
         */
        private long _id;
        private String ProgressQueryId;
        private String CategoryName;
        /**
         * Stored and returned as the raw string, with no parsing into a color value.
         */
        private String ColorCode;
        private String MainTitle;
        private String SecondTitle;
        private String ProgressStatus;
        private String CategoryCode;

        /**
         * Returns this so calls chain, for example new
         * ReviewProgressQuerySummary().setId(1).setMainTitle(title).
         */
        public ReviewProgressQuerySummary setId(long id) {
            this._id =id;
            return this;
        }

        public long get_id() {
            return _id;
        }


        public String getProgressQueryId() {
            return ProgressQueryId;
        }

        public ReviewProgressQuerySummary setProgressQueryId(String ProgressQueryId) {
            this.ProgressQueryId = ProgressQueryId;
            return this;
        }

        public String getCategoryName() {
            return CategoryName;
        }

        public ReviewProgressQuerySummary setCategoryName(String CategoryName) {
            this.CategoryName = CategoryName;
            return this;
        }

        public String getColorCode() {
            return ColorCode;
        }

        public ReviewProgressQuerySummary setColorCode(String ColorCode) {
            this.ColorCode = ColorCode;
            return this;
        }

        public String getMainTitle() {
            return MainTitle;
        }

        public ReviewProgressQuerySummary setMainTitle(String MainTitle) {
            this.MainTitle = MainTitle;
            return this;
        }

        public String getSecondTitle() {
            return SecondTitle;
        }

        public ReviewProgressQuerySummary setSecondTitle(String SecondTitle) {
            this.SecondTitle = SecondTitle;
            return this;
        }

        public String getProgressStatus() {
            return ProgressStatus;
        }

        public ReviewProgressQuerySummary setProgressStatus(String ProgressStatus) {
            this.ProgressStatus = ProgressStatus;
            return this;
        }

        public String getCategoryCode() {
            return CategoryCode;
        }

        public ReviewProgressQuerySummary setCategoryCode(String categoryCode) {
            CategoryCode = categoryCode;
            return this;
        }

        /**
         * Prints every field except CategoryCode, under the label ReviewProgressQueryList.
         */
        @Override
        public String toString() {
            return "ReviewProgressQueryList{" +
                    "_id=" + _id +
                    ", ProgressQueryId='" + ProgressQueryId + '\'' +
                    ", CategoryName='" + CategoryName + '\'' +
                    ", ColorCode='" + ColorCode + '\'' +
                    ", MainTitle='" + MainTitle + '\'' +
                    ", SecondTitle='" + SecondTitle + '\'' +
                    ", ProgressStatus='" + ProgressStatus + '\'' +
                    '}';
        }

        /**
         * Returns ProgressQueryId, so adapter code that calls getPendingID receives the progress
         * query id; null if it was never set.
         */
        @Override
        public String getPendingID() {
            return getProgressQueryId();
        }
    }

}
