/*
 * Reads the ShowPrivacy flag from a company configuration collection, and declares a request that
 * posts the wanted codes to the CompanyConfigurationItem path and gets back this collection type.
 */
package com.bramelor.tube.fd.privacy;

import com.bramelor.tube.controller.SimpleAPIClient;
import com.bramelor.tube.model.CompanyConfiguration;

import java.util.Arrays;
import java.util.List;

public class Privacy extends CompanyConfiguration.CompanyConfigurationCollection {
    private static final String SHOW_PRIVACY = "ShowPrivacy";

    public boolean getShowPrivacy() {
        return getBoolValue(SHOW_PRIVACY);
    }

    @SimpleAPIClient.ApiRequest(path = "CompanyConfigurationItem",
                post = PrivacyResponse.class)
    public static class PrivacyRequest {
        /**
         * The single requested code is the same key that getShowPrivacy looks up.
         */
        private List<String> Code = Arrays.asList(SHOW_PRIVACY);
    }

    public static class PrivacyResponse extends SimpleAPIClient.Response<Privacy> {}
}
