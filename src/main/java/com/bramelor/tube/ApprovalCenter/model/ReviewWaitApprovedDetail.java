/*
 * Holds the detail of one pending approval item: its id, its category code, a titled content tree
 * and a list of title/value buttons. The annotation binds the class to the "ReviewWaitApproved"
 * path on the Tube domain, with ReviewWaitApprovedDetailResponse as the GET response type, so a
 * SimpleAPIClient.Response<ReviewWaitApprovedDetail> carries an instance of this class. The
 * content tree nests lists of field entries four levels deep under ContentsEntity and ends at
 * T2SubFiledsEntity, which holds only a title and a value. Every accessor stores or returns the
 * given reference as it is, so lists are shared with the caller and read as null until set.
 */
package com.bramelor.tube.ApprovalCenter.model;

import com.bramelor.tube.controller.SimpleAPIClient;

import java.util.List;

@SimpleAPIClient.ApiRequest(domain = SimpleAPIClient.DomainUrl.Tube, path = "ReviewWaitApproved", get = ReviewWaitApprovedDetail.ReviewWaitApprovedDetailResponse.class)
public class ReviewWaitApprovedDetail {
    public String getWaitApprovedId() {
        return WaitApprovedId;
    }

    public void setWaitApprovedId(String waitApprovedId) {
        WaitApprovedId = waitApprovedId;
    }

    private String WaitApprovedId;
    private String CategoryCode;

    public String getCategoryCode() {
        return CategoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        CategoryCode = categoryCode;
    }


    public ContentsEntity getContents() {
        return Contents;
    }

    public void setContents(ContentsEntity contents) {
        Contents = contents;
    }

    public List<ButtonEntity> getButton(){
        return button;
    }
    public void setButton(List<ButtonEntity> value){
        button = value;
    }

    /**
     * Title/value pairs held by reference; getButton hands out this same list, so changes a caller
     * makes to it change this object, and it stays null when no buttons were set.
     */
    private List<ButtonEntity> button;

    private ContentsEntity Contents;

    /**
     * Declared as an inner, non-static class, so creating an instance in Java code needs an
     * enclosing ReviewWaitApprovedDetail; it adds no members and only fixes the generic type of
     * SimpleAPIClient.Response.
     */
    public class ReviewWaitApprovedDetailResponse extends SimpleAPIClient.Response<ReviewWaitApprovedDetail> {
    }

    /**
     * Top of the content tree: a title plus the list of first-level field entries.
     */
    public static class ContentsEntity {
        private String Title;

        /**
         * Writes the same fileds list that getFileds returns; this level has no method named
         * setFileds, so code that fills a ContentsEntity must use this one.
         */
        public void setContentsFileds(List<ContentsFiledsEntity> contentsFileds) {
            this.fileds = contentsFileds;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public List<ContentsFiledsEntity> getFileds() {
            return fileds;
        }

        private List<ContentsFiledsEntity> fileds;

        /**
         * First-level field entry that carries a title, a type and a value, plus an optional list
         * of T1FiledsEntity children.
         */
        public static class ContentsFiledsEntity {
            private String Title;

            private String Type;
            private String Value;

            public String getTitle() {
                return Title;
            }

            public void setTitle(String title) {
                Title = title;
            }

            public String getType() {
                return Type;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public String getValue() {
                return Value;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }

            public List<T1FiledsEntity> getFileds() {
                return fileds;

            }

            public void setFileds(List<T1FiledsEntity> fileds) {
                this.fileds = fileds;
            }

            private List<T1FiledsEntity> fileds;

            /**
             * Second-level entry; like its parent it has a Type, while the two levels below it
             * keep only Title and Value.
             */
            public static class T1FiledsEntity {
                private String Title;
                private String Value;
                private String Type;
                private List<T2FiledsEntity> fileds;

                /**
                 * Third-level entry; its T2SubFiledsEntity children end the nesting, since they
                 * hold no further list.
                 */
                public static class T2FiledsEntity {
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

                    public void setValue(String value) {
                        Value = value;
                    }

                    public List<T2SubFiledsEntity> getFileds() {
                        return fileds;
                    }

                    public void setFileds(List<T2SubFiledsEntity> fileds) {
                        this.fileds = fileds;
                    }

                    private List<T2SubFiledsEntity> fileds;

                    public static class T2SubFiledsEntity {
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
                }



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

                public String getType() {
                    return Type;
                }

                public void setType(String Type) {
                    this.Type = Type;
                }

                public List<T2FiledsEntity> getFileds() {
                    return fileds;
                }

                public void setFileds(List<T2FiledsEntity> fileds) {
                    this.fileds = fileds;
                }



            }
        }
    }



    /**
     * One button entry, described only by a title and a value; nothing in this class gives it
     * behaviour.
     */
    public static class ButtonEntity{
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
}
