/*
 * Models the expatriation part of a team member's profile as parsed from JSON: four contact
 * strings and a list of change records, where each record holds a list of Change entries. Gson
 * fills the top-level fields through the @SerializedName keys. Inside the nested classes, the
 * field names themselves serve as keys. Nothing is computed at parse time: each nested getter
 * builds its display text on every call, turning null or empty values into "-" and joining
 * multi-part values into one line.
 */
package com.bramelor.tube.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.bramelor.tube.controller.SimpleAPIClient;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.internal.StringUtil;

/**
 * Ties this model to the MyTeam/Member path on the Tube domain and names the nested response class
 * as the GET result type. MyTeamProfileEmployeeInfo declares the same path and maps a wider set of
 * keys.
 */
@SimpleAPIClient.ApiRequest(domain = SimpleAPIClient.DomainUrl.Tube,
        get = MyTeamProfileEmployeeExpatriationInfo.MyTeamProfileEmployeeExpatriationInfoResponse.class, path = "MyTeam/Member")
public class MyTeamProfileEmployeeExpatriationInfo implements Serializable {
    private static final String BUSINESS_MOBILE_NUMBER_KEY = "BusinessMobileNumber";
    private static final String CONTACT_NUMBER_KEY = "ContactNumber";
    private static final String EXTENSION_NUMBER_KEY = "ExtensionNumber";
    private static final String BUSINESS_EMAIL_KEY = "BusinessEmail";
    private static final String CHANGE_RECORD_KEY = "ChangeRecords";

    @SerializedName(BUSINESS_MOBILE_NUMBER_KEY)
    private String mBusinessMobileNumber;
    @SerializedName(CONTACT_NUMBER_KEY)
    private String mContactNumber;
    @SerializedName(EXTENSION_NUMBER_KEY)
    private String mExtensionNumber;

    @SerializedName(BUSINESS_EMAIL_KEY)
    private String mBusinessEmail;
    /**
     * Starts as an empty list, so a payload without this key still leaves a non-null list.
     * getChangeRecordList hands out this same list object.
     */
    @SerializedName(CHANGE_RECORD_KEY)
    private List<ChangeRecord> mChangeRecords = new ArrayList<>();

    public String getBusinessMobileNumber() {
        return mBusinessMobileNumber;
    }

    public String getContactNumber() {
        return mContactNumber;
    }

    public String getExtensionNumber() {
        return mExtensionNumber;
    }


    public String getBusinessEmail() {
        return mBusinessEmail;
    }


    public List<ChangeRecord> getChangeRecordList() {
        return mChangeRecords;
    }

    public static class MyTeamProfileEmployeeExpatriationInfoResponse extends SimpleAPIClient.Response<MyTeamProfileEmployeeExpatriationInfo> {
    }

    public static class ChangeRecord implements Serializable {
        String EffectiveDate;
        List<Change> ChangeContents;
        String EmployeeGroup;
        String EmployeeSubGroup;
        String Department;
        String JobGrade;
        String JobLevel;
        String JobTitle;
        String Country;
        String County;
        String WorkLocation;
        String DeptFactory;


        /**
         * 生效日期
         */
        public String getEffectiveDate() {
            // TextUtils.isEmpty treats null and "" alike, so both render as "-". The other
            // single-field getters follow the same rule.
            return TextUtils.isEmpty(EffectiveDate) ? "-" : EffectiveDate;
        }

        /**
         * 变动内容及行为
         */
        public String getChangeContentsAction() {
            // A null list gives "-". An empty list skips the loop and returns "", unlike the other
            // getters.
            if (ChangeContents == null) {
                return "-";
            }
            String action = "";
            // Puts a full-width comma between actions and none after the last, so actions "A" and
            // "B" give "A，B". A change with no action contributes "-" through getChangeAction, so
            // ["A", empty] gives "A，-".
            for (int i = 0; i < ChangeContents.size(); i++) {
                action += ChangeContents.get(i).getChangeAction();
                if (i != ChangeContents.size() - 1) {
                    action += "，";
                }
            }

            return action;
        }

        /**
         * 员工群组
         */
        public String getEmployeeGroup() {
            return TextUtils.isEmpty(EmployeeGroup) ? "-" : EmployeeGroup;
        }

        /**
         * 子群组
         */
        public String getEmployeeSubGroup() {
            return TextUtils.isEmpty(EmployeeSubGroup) ? "-" : EmployeeSubGroup;
        }

        /**
         * 部门
         */
        public String getDepartment() {
            return TextUtils.isEmpty(Department) ? "-" : Department;
        }

        public String getJobGrade() {
            return TextUtils.isEmpty(JobGrade) ? "-" : JobGrade;
        }

        public String getJobLevel() {
            return TextUtils.isEmpty(JobLevel) ? "-" : JobLevel;
        }

        /**
         * 职务
         */
        public String getJobTitle() {
            return TextUtils.isEmpty(JobTitle) ? "-" : JobTitle;
        }

        /**
         * 工作地点
         */
        public String getWorkLocation() {
            // Joins the four location parts with "/" and skips empty ones. Country "A", County
            // null, WorkLocation "B" and DeptFactory "C" give "A/B/C". If all four are empty, the
            // result is "" rather than "-".
            return getCombineText("/", Country, County, WorkLocation, DeptFactory);

        }

        /**
         * Keeps only non-null, non-empty elements in argument order, so no doubled or leading "/"
         * appears. The size check returns "" when nothing survives.
         */
        private String getCombineText(final String delimiter, String... element) {
            List<String> collect = new ArrayList<>();
            for (String name : element) {
                if (!TextUtils.isEmpty(name)) {
                    collect.add(name);
                }
            }
            return collect.size() > 0 ? StringUtil.join(collect, delimiter) : "";
        }

        @Override
        public String toString() {
            return "ChangeRecord{" +
                    "EffectiveDate='" + EffectiveDate + '\'' +
                    ", ChangeContents='" + ChangeContents + '\'' +
                    ", EmployeeGroup='" + EmployeeGroup + '\'' +
                    ", EmployeeSubGroup='" + EmployeeSubGroup + '\'' +
                    ", Department='" + Department + '\'' +
                    ", JobGrade='" + JobGrade + '\'' +
                    ", JobLevel='" + JobLevel + '\'' +
                    ", JobTitle='" + JobTitle + '\'' +
                    ", Country='" + Country + '\'' +
                    ", County='" + County + '\'' +
                    ", WorkLocation='" + WorkLocation + '\'' +
                    ", DeptFactory='" + DeptFactory + '\'' +
                    '}';
        }
    }

    /**
     * One entry of a record's ChangeContents. Both getters map null or empty to "-", so
     * getChangeContentsAction never receives an empty piece from it.
     */
    public static class Change implements Serializable {
        String ChangeAction;
        String ChangeReason;

        /**
         * 交易行为
         */
        public String getChangeAction() {
            return TextUtils.isEmpty(ChangeAction) ? "-" : ChangeAction;
        }

        /**
         * 变动原因
         */
        public String getChangeReason() {
            return TextUtils.isEmpty(ChangeReason) ? "-" : ChangeReason;
        }
    }
}
