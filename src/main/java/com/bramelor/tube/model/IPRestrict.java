/*
 * An empty request type that binds the Tube-domain "iprestrict" path to its response. The nested
 * response class wraps an IPRestrict.
 */
package com.bramelor.tube.model;

import com.bramelor.tube.controller.SimpleAPIClient;

@SimpleAPIClient.ApiRequest(
        domain = SimpleAPIClient.DomainUrl.Tube,
        get = IPRestrict.IPRestrictResponse.class,
        path = "iprestrict")
public class IPRestrict {
    public static class IPRestrictResponse  extends SimpleAPIClient.Response<IPRestrict>{

    }

}
