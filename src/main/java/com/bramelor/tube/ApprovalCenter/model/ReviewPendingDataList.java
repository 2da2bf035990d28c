/*
 * List of items awaiting review, read from the ReviewPendingData path. The class itself extends
 * ArrayList of ReviewPendingDataSummary, so the response payload is the list, with no wrapper
 * object around it. Each summary implements BaseReviewCenterAdapter.BaseReviewCenterAdapterItem,
 * and getPendingID hands the adapter the PendingDataId string. ReviewProgressQueryList follows the
 * same pattern with its own summary type.
 */
package com.bramelor.tube.ApprovalCenter.model;

import com.bramelor.tube.ApprovalCenter.Adapter.BaseReviewCenterAdapter;
import com.bramelor.tube.controller.SimpleAPIClient;

import java.util.ArrayList;
import java.util.List;

@SimpleAPIClient.ApiRequest(domain = SimpleAPIClient.DomainUrl.Tube,
        path = "ReviewPendingData",
        get = ReviewPendingDataList.ReviewPendingDataResponse.class)
public class ReviewPendingDataList extends ArrayList<ReviewPendingDataList.ReviewPendingDataSummary> {

    /**
     * An empty response subclass whose type argument makes the payload a ReviewPendingDataList, as
     * the annotation names.
     */
    public class ReviewPendingDataResponse extends SimpleAPIClient.Response<ReviewPendingDataList> {

    }

    public static class ReviewPendingDataSummary implements BaseReviewCenterAdapter.BaseReviewCenterAdapterItem {
        /**
         * A numeric id set through setId. It is separate from PendingDataId, which is what
         * getPendingID reports.
         */
        private long _id;
        private String PendingDataId;
        private String CategoryName;
        /**
         * Stored and returned as given; unlike InterviewRecordSignOff.setCategoryCode, no label is
         * mapped to a numeric code here.
         */
        private String CategoryCode;
        private String PictureURL;
        private String MainTitle;
        private String Contents;
        private String Origin;
        private List<ButtonEntity> button;

        public long getId() {
            return _id;
        }

        public void setId(long id) {
            this._id = id;
        }

        public String getPendingDataId() {
            return PendingDataId;
        }

        public void setPendingDataId(String pendingDataId) {
            this.PendingDataId = pendingDataId;
        }

        public String getCategoryName() {
            return CategoryName;
        }

        public void setCategoryName(String categoryName) {
            this.CategoryName = categoryName;
        }

        public String getCategoryCode() {
            return CategoryCode;
        }

        public void setCategoryCode(String categoryCode) {
            this.CategoryCode = categoryCode;
        }

        public String getPictureURL() {
            return PictureURL;
        }

        public void setPictureURL(String PictureURL) {
            this.PictureURL = PictureURL;
        }

        public String getMainTitle() {
            return MainTitle;
        }

        public void setMainTitle(String MainTitle) {
            this.MainTitle = MainTitle;
        }

        public String getContents() {
            return Contents;
        }

        public void setContents(String Contents) {
            this.Contents = Contents;
        }

        public String getOrigin() {
            return Origin;
        }

        public void setOrigin(String Origin) {
            this.Origin = Origin;
        }

        public List<ButtonEntity> getButton() {
            return button;
        }

        public void setButton(List<ButtonEntity> button) {
            this.button = button;
        }

        /**
         * Same shape as InternalResumeReviewDetail.ButtonEntity but a distinct type, so a list of
         * one cannot be assigned to a variable of the other.
         */
        public static class ButtonEntity {
            private String Title;
            private String Value;

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getValue() {
                return Value;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }
        }

        /**
         * Fulfils the adapter interface by returning PendingDataId unchanged, null included.
         */
        @Override
        public String getPendingID() {
            return getPendingDataId();
        }
    }


}
