/*
 * Detail of one item's review progress, read from the ReviewProgressQuery path, which
 * ReviewProgressQueryList also uses with a list response type. Besides the title fields it carries
 * two lists: ApproveDetail, whose entries hold step, approver, outcome and comment strings, and
 * Content, a list of title and value pairs. Both lists start as empty ArrayLists, so their getters
 * return an empty list rather than null unless a null is assigned later.
 */
package com.bramelor.tube.ApprovalCenter.model;

import com.bramelor.tube.controller.SimpleAPIClient;

import java.util.ArrayList;
import java.util.List;

@SimpleAPIClient.ApiRequest(domain = SimpleAPIClient.DomainUrl.Tube,
        path = "ReviewProgressQuery",
        get = ReviewProgressQueryDetail.ReviewProgressQueryDetailResponse.class)
public class ReviewProgressQueryDetail {
    private String CategoryCode;
    private String Title;
    private String MainTitle;
    private String SecondTitle;
    private String Type;
    private String Name;
    /**
     * setApproveDetail replaces this list rather than adding to it, and stores the reference it is
     * given.
     */
    private List<ApproveDetailEntity> ApproveDetail = new ArrayList<>();
    /**
     * Content has no setter in this class, so it stays the initial empty list unless filled from
     * outside.
     */
    private List<ContentEntity> Content = new ArrayList<>();

    public void setApproveDetail(List<ApproveDetailEntity> approveDetails){
        this.ApproveDetail = approveDetails;
    }

    /**
     * CategoryCode has only a getter and is left out of toString.
     */
    public String getCategoryCode() {
        return CategoryCode;
    }

    public List<ContentEntity> getContent() {
        return Content;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getMainTitle() {
        return MainTitle;
    }

    public void setMainTitle(String MainTitle) {
        this.MainTitle = MainTitle;
    }

    public String getSecondTitle() {
        return SecondTitle;
    }

    public void setSecondTitle(String SecondTitle) {
        this.SecondTitle = SecondTitle;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public List<ApproveDetailEntity> getApproveDetails() {
        return ApproveDetail;
    }

    /**
     * Builds a debug string from every field except CategoryCode. Both lists print through their
     * own toString, and for ContentEntity that shows each title and value.
     */
    @Override
    public String toString() {
        return "ReviewProgressQueryDetail{" +
                "Title='" + Title + '\'' +
                ", MainTitle='" + MainTitle + '\'' +
                ", SecondTitle='" + SecondTitle + '\'' +
                ", Type='" + Type + '\'' +
                ", Name='" + Name + '\'' +
                ", ApproveDetail=" + ApproveDetail +
                ", Content=" + Content +
                '}';
    }

    public static class ContentEntity {
        private String Title;
        private String Value;

        public String getTitle() {
            return Title;
        }

        public String getValue() {
            return Value;
        }

        @Override
        public String toString() {
            return "ContentEntity{" +
                    "Title='" + Title + '\'' +
                    ", Value='" + Value + '\'' +
                    '}';
        }
    }

    /**
     * Step, IsAgree and ApproveCompleteOn are strings returned as stored, with no date formatting
     * or boolean parsing.
     */
    public static class ApproveDetailEntity {

        private String Step;
        private String Category;
        private String IsAgree;
        private String EmployeeName;
        private String Comment;
        private String ApproveCompleteOn;

        public String getStep() {
            return Step;
        }

        public void setStep(String Step) {
            this.Step = Step;
        }

        public String getCategory() {
            return Category;
        }

        public void setCategory(String Category) {
            this.Category = Category;
        }

        public String getIsAgree() {
            return IsAgree;
        }

        public void setIsAgree(String IsAgree) {
            this.IsAgree = IsAgree;
        }

        public String getEmployeeName() {
            return EmployeeName;
        }

        public void setEmployeeName(String EmployeeName) {
            this.EmployeeName = EmployeeName;
        }

        public String getComment() {
            return Comment;
        }

        public void setComment(String Comment) {
            this.Comment = Comment;
        }

        /**
         * ApproveCompleteOn is the only field of this entity that has no setter.
         */
        public String getApproveCompleteOn() {
            return ApproveCompleteOn;
        }
    }

    /**
     * An empty subclass whose type argument fixes the payload to a single
     * ReviewProgressQueryDetail.
     */
    public class ReviewProgressQueryDetailResponse extends SimpleAPIClient.Response<ReviewProgressQueryDetail> {

    }
}
