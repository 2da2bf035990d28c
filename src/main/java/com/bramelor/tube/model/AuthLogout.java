package com.bramelor.tube.model;

import com.bramelor.tube.controller.SimpleAPIClient;

/**
 * 認證登出
 */

@SimpleAPIClient.ApiRequest(domain = SimpleAPIClient.DomainUrl.PORTAL, path = "auth/logout")
public class AuthLogout {

}
