/*
 * Auth endpoint result with an access token, a user status number and job entries, plus checks
 * that read the status number.
 */
package com.bramelor.tube.model;

import android.text.TextUtils;

import com.bramelor.tube.controller.SimpleAPIClient;

import java.io.Serializable;
import java.util.ArrayList;

@SimpleAPIClient.ApiRequest(path = "api/trigger/GetQProcessResult", domain = SimpleAPIClient.DomainUrl.AUTH, get = ThirdCompany.ThirdCompanyResponse.class)
public class ThirdCompany implements Serializable {
    private String code;

    private String access_token;
    private int UserStatus;

    private ArrayList<JobInfo> Content = new ArrayList<>();

    /**
     * Integer.parseInt throws NumberFormatException on non-numeric status text; the given job
     * entry becomes the only item.
     */
    public ThirdCompany(String guid, String userStatus, JobInfo jobInfo) {
        this.code = guid;
        this.UserStatus = Integer.parseInt(userStatus);
        this.Content.add(jobInfo);
    }


    public String getAccessToken() {
        return access_token;
    }

    public String getCode() {
        return code;
    }

    public ArrayList<JobInfo> getJobInfoCollection() {
        return Content;
    }

    /**
     * Status 0 or 2 needs a password update; 0 alone also marks an unactivated user and 4 a locked
     * account. Status 2 with an empty token makes isNeedAccessToken true.
     */
    public boolean isNeedToUpdatePassword() {
        return UserStatus == 0 || UserStatus == 2;
    }

    public boolean isNeedAccessToken() {
        return isNeedToUpdatePassword() && TextUtils.isEmpty(this.access_token);
    }

    public boolean isUnactivatedUser() {
        return UserStatus == 0;
    }

    public boolean isLockAccount() {
        return UserStatus == 4;
    }

    public boolean hasCompany() {
        return Content.size() > 0;
    }

    /**
     * Status 1 makes all four status checks false; returns this for chaining.
     */
    public ThirdCompany updatePasswordComplete() {
        UserStatus = 1;
        return this;
    }

    public static class ThirdCompanyResponse extends SimpleAPIClient.Response<ThirdCompany> {
    }
}
