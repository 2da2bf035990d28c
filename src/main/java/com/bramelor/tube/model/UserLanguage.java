/*
 * Request body carrying the user's language to the annotated User/Language path.
 */
package com.bramelor.tube.model;

import com.bramelor.tube.controller.SimpleAPIClient;

@SimpleAPIClient.ApiRequest(path = "User/Language")
public class UserLanguage {
    private String Language;

    public UserLanguage(String language) {
        Language = language;
    }
}
