/*
 * Static helpers around the signed-in user. Most getters read login values (token, company code,
 * account, employee ID, external domain) from SharedPreferencesHelper under the PREF_KEY_* and
 * KEY_* constants. The permission checks and the API account string read TubeApp.preferencesHelper
 * instead. removeAuthorization wipes cookies from two stores: the HTTP client's
 * CookieManagerHelper for the Apollo base URI, and the WebView CookieManager.
 */
package com.bramelor.tube.utils;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import com.bramelor.baselibrary.utils.Logger;
import com.bramelor.httpclient.utils.CookieManagerHelper;
import com.bramelor.tube.ApolloUrl;
import com.bramelor.tube.TubeApp;
import com.bramelor.tube.model.Authorizations;
import com.bramelor.tube.model.JobInfo;

import java.net.HttpCookie;
import java.net.URI;
import java.util.List;

public class AccountUtils {
    private static final String KEY_AUTHORIZATION = "key_authorization";
    public static final String KEY_EXTERNAL_ACCOUNT_DOMAIN = "key_external_account_domain";
    private static Authorizations sAuthorizations;
    private static String sUserAccessToken;

    public static final String PREF_KEY_LOGIN_ACCOUNT = "pref_key_login_account";
    public static final String PREF_KEY_LOGIN_COMPANY_CODE = "pref_key_login_company_code";
    /**
     * The stored key is "CompanyId", unlike the other login keys, so readers and writers must go
     * through this constant rather than follow the naming pattern.
     */
    public static final String PREF_KEY_LOGIN_COMPANY_ID = "CompanyId";
    public static final String PREF_KEY_LOGIN_EMPLOYEE_ID = "pref_key_login_employee_id";
    public static final String PREF_KEY_LOGIN_TOKEN_EXPIRES_IN = "expires_in";
    public static final String PREF_KEY_LOGIN_ACCESS_TOKEN = "access_token";
    

    @Deprecated
    /*package*/ static void clearUserData(Context context) {
        removeAuthorization(context);
    }

    private static void removeAuthorization(Context context) {
        CookieManagerHelper cookieManagerHelper = CookieManagerHelper.getInstance(context);
        // Only cookies the helper holds for this exact URI, built from the current Apollo URL, are
        // removed here; cookies stored for other hosts stay.
        URI uri = URI.create(new ApolloUrl().getApolloUrl());
        List<HttpCookie> listHttpCookies = cookieManagerHelper.get(uri);
        for (HttpCookie cookie : listHttpCookies) {
            cookieManagerHelper.remove(uri, cookie);
        }
        CookieManager cookieManager = CookieManager.getInstance();
        // removeAllCookies runs asynchronously; the callback only logs whether any cookies were
        // removed.
        cookieManager.removeAllCookies(new ValueCallback<Boolean>() {
            @Override
            public void onReceiveValue(Boolean aBoolean) {
                Logger.d(com.bramelor.tube.utils.Utils.class.getName(), "onReceiveValue：" + aBoolean);
            }
        });
        // flush writes the WebView cookie store to persistent storage so the cleared state
        // survives a process restart.
        cookieManager.flush();
    }

    @Deprecated
    public static JobInfo getExistedJobInfo(Context context){
        // Both IDs come straight from preferences, and the JobInfo is built from whatever
        // getString returns for each key.
        SharedPreferencesHelper sharedPreferencesHelper = SharedPreferencesHelper.getInstance(context);
        String companyId = sharedPreferencesHelper.getString(PREF_KEY_LOGIN_COMPANY_ID);
        String employeeId = sharedPreferencesHelper.getString(PREF_KEY_LOGIN_EMPLOYEE_ID);
        return new JobInfo(companyId, employeeId);
    }

    @Deprecated
    public static boolean isValidAuthorization(String mainFunction, String subFunction) {
        // The authorizations map goes from a main function name to the list of granted
        // sub-function names; an unmapped name yields null, handled below.
        List<String> permissions = TubeApp.preferencesHelper.getAuthorizations().get(mainFunction);
        boolean isPermitted = false;
        // A missing or empty list means no permission. Example: a mainFunction mapped to
        // ["Default", "Edit"] with subFunction "Edit" returns true, while "Delete" returns false.
        if (permissions != null && !permissions.isEmpty()) {
            isPermitted = permissions.contains(subFunction);
        }
        return isPermitted;
    }

    /**
     * @param mainFunction main function name
     * @return whether the "Default" permission of the main function is granted
     */
    @Deprecated
    public static boolean isValidAuthorization(String mainFunction) {
        return isValidAuthorization(mainFunction, "Default");
    }

    @Deprecated
    public static String getToken(Context context) {
        return SharedPreferencesHelper.getInstance(context)
                .getString(PREF_KEY_LOGIN_ACCESS_TOKEN);
    }

    @Deprecated
    public static String getExternalAccountDomain(Context context){
        return SharedPreferencesHelper.getInstance(context)
                .getString(KEY_EXTERNAL_ACCOUNT_DOMAIN);
    }

    @Deprecated
    public static String getUserCompanyCode(Context context) {
        return SharedPreferencesHelper.getInstance(context)
                .getString(PREF_KEY_LOGIN_COMPANY_CODE);
    }

    @Deprecated
    public static String getUserAccount(Context context) {
        return SharedPreferencesHelper.getInstance(context)
                .getString(PREF_KEY_LOGIN_ACCOUNT);
    }

    public static String getUserAccountForApi() {
        // Joins company code and account with a dash, e.g. company code "ABC" and account "user01"
        // give "ABC-user01".
        return TubeApp.preferencesHelper.getCompanyCode() + '-' + TubeApp.preferencesHelper.getAccount();
    }

    public static String getEmployeeId(Context context) {
        return  SharedPreferencesHelper.getInstance(context)
                .getString(PREF_KEY_LOGIN_EMPLOYEE_ID);
    }

}
