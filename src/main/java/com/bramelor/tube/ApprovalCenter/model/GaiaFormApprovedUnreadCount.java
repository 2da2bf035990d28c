/*
 * Binds the Tube request path Gaia/FormApprove/UnreadCount; the class holds no fields.
 */
package com.bramelor.tube.ApprovalCenter.model;

import com.bramelor.tube.controller.SimpleAPIClient;

@SimpleAPIClient.ApiRequest(domain = SimpleAPIClient.DomainUrl.Tube,
        path = "Gaia/FormApprove/UnreadCount")
public class GaiaFormApprovedUnreadCount {

}
