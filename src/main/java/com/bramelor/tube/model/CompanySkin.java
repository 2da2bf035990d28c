/*
 * A configuration collection for three app appearance codes: icon color, header color and company
 * logo. The nested request class names these codes as the body posted to CompanyConfigurationItem,
 * and the reply is read back as a CompanySkin whose getters look each value up by code.
 */
package com.bramelor.tube.model;

import com.bramelor.tube.controller.SimpleAPIClient;

import java.util.Arrays;
import java.util.List;

public class CompanySkin extends CompanyConfiguration.CompanyConfigurationCollection {
    public static class CompanySkinResponse extends SimpleAPIClient.Response<CompanySkin> {
    }

    private static final String CODE_TAB_BUTTON_COLOR = "APPIconColor";
    private static final String CODE_HEADER_COLOR = "APPHeaderColor";
    private static final String CODE_COMPANY_LOGO = "APPCompanyLogo";

    /**
     * Like the other two getters, returns "" when the reply had no entry for the code.
     */
    public String getHeaderColor() {
        return getStringValue(CODE_HEADER_COLOR);
    }

    public String getTabButtonColor() {
        return getStringValue(CODE_TAB_BUTTON_COLOR);
    }

    public String getCompanyLogo() {
        return getStringValue(CODE_COMPANY_LOGO);
    }

    @SimpleAPIClient.ApiRequest(path = "CompanyConfigurationItem", post = CompanySkinResponse.class)
    public static class CompanySkinRequest {
        /**
         * Fixed-size list from Arrays.asList, in the order logo, header color, tab button color.
         */
        private List<String> Code = Arrays.asList(CODE_COMPANY_LOGO, CODE_HEADER_COLOR, CODE_TAB_BUTTON_COLOR);
    }
}
