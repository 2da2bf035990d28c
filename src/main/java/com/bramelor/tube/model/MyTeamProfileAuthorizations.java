/*
 * Maps the permission flags returned by a GET to MyTeam/Member on the Tube domain. Gson sets each
 * of the four booleans from the JSON key held in the matching constant, and any key that is absent
 * leaves its flag false. Only the employee-info and expatriation-info flags have getters.
 */
package com.bramelor.tube.model;

import com.google.gson.annotations.SerializedName;
import com.bramelor.tube.controller.SimpleAPIClient;

/**
 * 我的團隊-團隊成員呈現內容
 */
@SimpleAPIClient.ApiRequest(
        domain = SimpleAPIClient.DomainUrl.Tube,
        get = MyTeamProfileAuthorizations.MyTeamProfileAuthorizationsResponse.class,
        path = "MyTeam/Member")
public class MyTeamProfileAuthorizations {
    private static final String SHOW_EXPATRIATION_INFO_KEY = "ShowExpatriationInfo";
    /**
     * 查詢員工顯示資訊
     */
    private static final String SHOW_EMPLOYEE_INFO_KEY = "ShowEmployeeInfo";

    private static final String SHOW_SALARY_INFO_KEY = "ShowSalaryInfo";
    private static final String SHOW_EXPATRIATION_SALARY_INFO_KEY = "ShowExpatriatingSalaryInfo";

    /**
     * This flag reaches callers through isShowEmployeeInfo; the two salary flags below are filled
     * but have no getter.
     */
    @SerializedName(SHOW_EMPLOYEE_INFO_KEY)
    private boolean mShowEmployeeInfo;

    @SerializedName(SHOW_SALARY_INFO_KEY)
    private boolean mShowSalaryInfo;
    @SerializedName(SHOW_EXPATRIATION_SALARY_INFO_KEY)
    private boolean mShowExpatriatingSalaryInfo;
    @SerializedName(SHOW_EXPATRIATION_INFO_KEY)
    private boolean mShowExpatriationInfo;

    public boolean isShowEmployeeInfo() {
        return mShowEmployeeInfo;
    }

    /**
     * 派外資訊
     *
     * @return boolean
     */
    public boolean isShowExpatriationInfo() {
        return mShowExpatriationInfo;
    }

    /**
     * Typed response whose payload is parsed into this class.
     */
    public static class MyTeamProfileAuthorizationsResponse
            extends SimpleAPIClient.Response<MyTeamProfileAuthorizations> {
    }
}
