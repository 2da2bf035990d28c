/*
 * Request body that signs off an item waiting for review approval, using the comment, result and
 * id given by the caller. The constructor turns known category names into numeric codes before
 * sending. The Error part is not set by this class and only shows up in toString.
 */
package com.bramelor.tube.model;

import com.bramelor.tube.controller.SimpleAPIClient;

@SimpleAPIClient.ApiRequest(path = "ReviewWaitApproved/SignOff", domain = SimpleAPIClient.DomainUrl.Tube)
public class ReviewWaitApprovedSignOff {


    private String Comment;
    private String CategoryCode;
    private String SignResult;
    private String WaitApprovedId;
    private ErrorEntity Error;

    /**
     * Category mapping: CVReview becomes "10", Itv_Record "20", Itv_Result "30", and any other
     * value passes through unchanged; a null category throws NullPointerException at the first
     * equals.
     */
    public ReviewWaitApprovedSignOff(String comment, String category, String signResult, String waitApprovedId) {
        Comment = comment;
        if (category.equals("CVReview")) {

            CategoryCode = "10";

        } else if (category.equals("Itv_Record")) {

            CategoryCode = "20";
        } else if (category.equals("Itv_Result")) {

            CategoryCode = "30";

        } else {
            CategoryCode = category;
        }



        SignResult = signResult;
        WaitApprovedId = waitApprovedId;
    }

    @Override
    public String toString() {
        return "ReviewWaitApprovedSignOff{" +
                "Comment='" + Comment + '\'' +
                ", CategoryCode='" + CategoryCode + '\'' +
                ", SignResult='" + SignResult + '\'' +
                ", WaitApprovedId='" + WaitApprovedId + '\'' +
                ", Error=" + Error +
                '}';
    }

    /**
     * Error details with status, title and detail text; it is a private non-static inner class,
     * and toString prints its fields.
     */
    private class ErrorEntity {
        String Status;
        String Title;
        String Detail;
        String MulitiDetail;

        public String getStatus() {
            return Status;
        }

        public String getTitle() {
            return Title;
        }

        public String getDetail() {
            return Detail;
        }

        public String getMulitiDetail() {
            return MulitiDetail;
        }

        @Override
        public String toString() {
            return "ErrorEntity{" +
                    "Status='" + Status + '\'' +
                    ", Title='" + Title + '\'' +
                    ", Detail='" + Detail + '\'' +
                    ", MulitiDetail='" + MulitiDetail + '\'' +
                    '}';
        }
    }
}
