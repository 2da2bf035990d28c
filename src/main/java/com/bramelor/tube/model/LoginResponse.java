/*
 * Gson fills this login result: token fields, a result code, a numeric user status and the job
 * list as a raw JSON string. getJobInfo parses that string each time it is called. isInvalid
 * combines the code, the job list and the company-selection flag to reject a response. The status
 * helpers compare userStatus with the private constants. The nested VerfiyAccount class is
 * annotated as a SimpleAPIClient request.
 */
package com.bramelor.tube.model;

import com.google.gson.annotations.SerializedName;
import com.bramelor.baselibrary.utils.GsonHelper;
import com.bramelor.tube.controller.SimpleAPIClient;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

public class LoginResponse implements Serializable {

    private static final int STATUS_UNACTIVATED = 0;
    private static final int STATUS_ACTIVATED = 1;
    private static final int STATUS_PASSWORD_RESET = 2;
    private static final int STATUS_FORCE_AD_LOGIN = 8;
    @SerializedName("error_description")
    private String error;
    private String access_token;
    private String token_type;
    private long expires_in;
    private String userName;
    private String code;
    /**
     * Holds the job list as a JSON array string, not as parsed objects. The field shares its name
     * with the JobInfo class.
     */
    private String JobInfo;
    private boolean SelectCompanyRequired;
    @SerializedName("UserStatus")
    private int userStatus;

    public ArrayList<JobInfo> getJobInfo() {

        // In a type position JobInfo names the class, but as an expression it resolves to the
        // String field, so this parses the field's text into an array.
        JobInfo infoSet[] = GsonHelper.fromJson(JobInfo, JobInfo[].class);

        // Wrapping the list in an ArrayList makes the result resizable, which a list from
        // Arrays.asList is not.
        return new ArrayList<>(Arrays.asList(infoSet));
    }


    public boolean isInvalid() {
        // The null checks come first, so trim() and the JSON parse only run on non-null strings.
        // For example, a code of "  " trims to empty and returns true without parsing.
        // SelectCompanyRequired being true also makes the response invalid, even when jobs are
        // present.
        return (code == null ||
                JobInfo == null ||
                code.trim().isEmpty() || getJobInfo().isEmpty() || SelectCompanyRequired);
    }

    public boolean isNeedToUpdatePassword() {
        // Any value other than 1 returns true, so status 0, 2 and the AD-login status 8 all report
        // that a password update is needed.
        return userStatus != STATUS_ACTIVATED;
    }

    public boolean isNeedToADLogin() {
        return userStatus == STATUS_FORCE_AD_LOGIN;
    }

    public String getError() {
        return error;
    }

    public String getAccessToken() {
        return access_token;
    }

    public String getTokenType() {
        return token_type;
    }

    public long getExpiresIn() {
        return expires_in;
    }

    public String getUserName() {
        return userName;
    }

    public String getCode() {
        return code;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public boolean isUnactivatedUser() {
        return userStatus == STATUS_UNACTIVATED;
    }

    @Override
    public String toString() {
        return "LoginResponse{" +
                "access_token='" + access_token + '\'' +
                ", token_type='" + token_type + '\'' +
                ", expires_in=" + expires_in +
                ", userName='" + userName + '\'' +
                ", code='" + code + '\'' +
                ", JobInfo='" + JobInfo + '\'' +
                ", userStatus=" + userStatus +
                '}';
    }


    /**
     * Binds this request class to the "users/account/verify" path on the Tube domain for
     * SimpleAPIClient.
     */
    @SimpleAPIClient.ApiRequest(
            domain = SimpleAPIClient.DomainUrl.Tube,
            path = "users/account/verify"
            )
    public static class VerfiyAccount {

        String IdNumber;

        public VerfiyAccount(String idNumber) {
            IdNumber = idNumber;
        }
    }
}
