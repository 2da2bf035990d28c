/*
 * Request body sent to ReviewWaitApproved/SignOff; unlike the detail models, its annotation names
 * no GET response type. Each setter returns this, so a call site can chain setWaitApprovedId,
 * setCategoryCode and setJsonParameter in any order. setCategoryCode turns three category labels
 * into numeric codes and keeps any other value as given.
 */
package com.bramelor.tube.ApprovalCenter.model;

import com.bramelor.tube.controller.SimpleAPIClient;

import java.util.List;

@SimpleAPIClient.ApiRequest(domain = SimpleAPIClient.DomainUrl.Tube,
        path = "ReviewWaitApproved/SignOff")
public class InterviewRecordSignOff {
    private String WaitApprovedId;
    private String CategoryCode;
    private List<JsonParameter> JsonParameter;

    public InterviewRecordSignOff setWaitApprovedId(String waitApprovedId) {
        this.WaitApprovedId = waitApprovedId;
        return this;
    }

    public InterviewRecordSignOff setCategoryCode(String categoryCode) {
        // Matching is exact and includes the trailing space in each label. "Itv_Record " becomes
        // "20", while "Itv_Record" is stored unchanged. A null argument throws
        // NullPointerException from equals.
        if (categoryCode.equals("CVReview ")) {
            this.CategoryCode = "10";
        } else if (categoryCode.equals("Itv_Record ")) {
            this.CategoryCode = "20";
        } else if (categoryCode.equals("Itv_Result ")) {
            this.CategoryCode = "30";
        } else {
            this.CategoryCode = categoryCode;
        }
        return this;
    }

    public InterviewRecordSignOff setJsonParameter(List<JsonParameter> jsonParameters) {
        this.JsonParameter = jsonParameters;
        return this;
    }

    /**
     * One answer entry holding a QuestionId, a Reply and optional Notes, each with its own getter
     * and setter.
     */
    public static class JsonParameter {
        private String QuestionId;
        private String Reply;

        public String getQuestionId() {
            return QuestionId;
        }

        public void setQuestionId(String QuestionId) {
            this.QuestionId = QuestionId;
        }

        public String getReply() {
            return Reply;
        }

        public void setReply(String Reply) {
            this.Reply = Reply;
        }

        private String Notes;

        public String getNotes() {
            return Notes;
        }

        public void setNotes(String Notes) {
            this.Notes = Notes;
        }
    }

}
