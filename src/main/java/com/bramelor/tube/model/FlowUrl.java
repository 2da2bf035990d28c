/*
 * A class with no members that ties a request path to a plain string response.
 */
package com.bramelor.tube.model;

import com.bramelor.tube.controller.SimpleAPIClient;

@SimpleAPIClient.ApiRequest(
        get = SimpleAPIClient.StringResponse.class,
        path = "Authorization/GetFlowUrl")
public class FlowUrl {
}
