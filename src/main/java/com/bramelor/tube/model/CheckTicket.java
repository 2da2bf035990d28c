/*
 * Result of the GET on "auth/CheckTicket", which checks a gateway check code. The class acts as
 * its own SourceResponse type and exposes the token and app hash that come back.
 */
package com.bramelor.tube.model;

import com.bramelor.tube.controller.SimpleAPIClient;

/**
 * <p>
 * <b>Des</b>：檢查Gateway校驗碼是否有效
 * </p>
 */
@SimpleAPIClient.ApiRequest(
        domain = SimpleAPIClient.DomainUrl.Tube,
        get = CheckTicket.class,
        path = "auth/CheckTicket"
)
public class CheckTicket extends SimpleAPIClient.SourceResponse<CheckTicket>{

    private String id_token;
    private String apphash;

    public String getToken() {
        return id_token;
    }

    public String getApphash() {
        return apphash;
    }
}
