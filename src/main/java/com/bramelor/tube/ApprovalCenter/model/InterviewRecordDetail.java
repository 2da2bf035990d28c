/*
 * Model of an interview form fetched from the ReviewWaitApproved path, the same path
 * InternalResumeReviewDetail uses, read into InterviewRecordDetailResponse. ContentsEntity holds
 * three optional question sections, each paired with a boolean flag. A section getter returns the
 * stored data only when its flag is true; otherwise it returns null for the conclusion or an empty
 * list for ratings and comments. The size and has-methods call those gated getters, so a disabled
 * section counts as absent even when data was stored for it.
 */
package com.bramelor.tube.ApprovalCenter.model;

import com.bramelor.tube.controller.SimpleAPIClient;

import java.util.Collections;
import java.util.List;

@SimpleAPIClient.ApiRequest(domain = SimpleAPIClient.DomainUrl.Tube,
        path = "ReviewWaitApproved",
        get = InterviewRecordDetail.InterviewRecordDetailResponse.class)
public class InterviewRecordDetail {

    private ContentsEntity Contents;

    public ContentsEntity getContents() {
        return Contents;
    }

    public static class ContentsEntity {
        /**
         * The string fields start as "", so their getters return "" rather than null unless
         * something later assigns null.
         */
        private String FormTitle = "";
        private String Name = "";
        private String Notes = "";
        private boolean ConclusionEnable;
        private boolean RatingEnable;
        private boolean CommentEnable;
        private QuestionConclusionEntity QuestionConclusion;
        private List<QuestionRatingEntity> QuestionRating;
        private List<QuestionCommentEntity> QuestionComment;
        private String InterviewFormType = "";

        public String getFormTitle() {
            return FormTitle;
        }

        public String getName() {
            return Name;
        }

        public String getNotes() {
            return Notes;
        }

        public QuestionConclusionEntity getQuestionConclusion() {
            // A false ConclusionEnable hides any stored conclusion, so callers must handle null.
            if (ConclusionEnable) return QuestionConclusion;

            return null;
        }

        public List<QuestionRatingEntity> getQuestionRating() {
            if (RatingEnable) return QuestionRating;

            // Collections.EMPTY_LIST is an immutable raw list, so adding to the returned list
            // throws UnsupportedOperationException.
            return Collections.EMPTY_LIST;
        }

        public List<QuestionCommentEntity> getQuestionComment() {
            if (CommentEnable) return QuestionComment;

            return Collections.EMPTY_LIST;
        }


        /**
         * The null check covers a flag that is true with no list stored. RatingEnable true with
         * QuestionRating null gives 0, and RatingEnable false gives 0 through the empty list.
         */
        public int getQuestionRatingSize() {
           return getQuestionRating()!=null?getQuestionRating().size():0;
        }

        public int getQuestionCommentSize() {
            return getQuestionComment()!=null?getQuestionComment().size():0;
        }

        /**
         * True only when the conclusion is enabled, present and holds at least one option; an
         * enabled conclusion with an empty Question_Option list still counts as missing.
         */
        public boolean hasQuestionConclusion() {
            return getQuestionConclusion()!=null && getQuestionConclusion().getQuestion_Option() !=null && getQuestionConclusion().getQuestion_Option().size()>0;
        }


        public static class QuestionConclusionEntity {
            private String QuestionId = "";
            private List<QuestionOptionEntity> Question_Option;

            public String getQuestionId() {
                return QuestionId;
            }

            /**
             * Returns the option list as stored, which may be null; hasQuestionConclusion is the
             * null-safe way to test it.
             */
            public List<QuestionOptionEntity> getQuestion_Option() {
                return Question_Option;
            }

            public static class QuestionOptionEntity {
                private String Title = "";
                private String Reply = "";

                public String getTitle() {
                    return Title;
                }

                public String getReply() {
                    return Reply;
                }
            }
        }

        public static class QuestionCommentEntity {
            private String QuestionId = "";
            private String Title = "";

            public String getQuestionId() {
                return QuestionId;
            }

            public String getTitle() {
                return Title;
            }
        }

        public static class QuestionRatingEntity {
            private String QuestionId = "";
            private String Title = "";
            /**
             * Min and Max start at 0, so a rating question with no stored range reports 0 to 0.
             */
            private int Min = 0;
            private int Max = 0;

            public int getMin() {
                return Min;
            }

            public int getMax() {
                return Max;
            }

            public String getQuestionId() {
                return QuestionId;
            }

            public String getTitle() {
                return Title;
            }
        }

    }

    /**
     * An empty subclass whose type argument fixes the payload to InterviewRecordDetail, as the
     * annotation names.
     */
    public class InterviewRecordDetailResponse extends SimpleAPIClient.Response<InterviewRecordDetail> {

    }
}
