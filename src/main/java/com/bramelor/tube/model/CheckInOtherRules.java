/*
 * Extra check-in rule flags fetched by a GET on the TA domain at "CheckInOtherRules". The result
 * is wrapped in CheckInOtherRulesResponse, and only the manager-delete flag has a getter.
 */
package com.bramelor.tube.model;

import com.bramelor.tube.controller.SimpleAPIClient;

/**
 * <p>
 * <b>Des</b>：其他打卡規則
 * </p>
 */

@SimpleAPIClient.ApiRequest(
        domain = SimpleAPIClient.DomainUrl.TA,
        get = CheckInOtherRules.CheckInOtherRulesResponse.class,
        path = "CheckInOtherRules"
)
public class CheckInOtherRules {

    private boolean IsManagerDeleteCheckInRecord;
    private boolean IsBillingRecordQueryable;

    /**
     * Returns whether managers may delete check-in records; false when the flag is absent.
     */
    public boolean IsManagerDeleteCheckInRecord() {
        return IsManagerDeleteCheckInRecord;
    }

    public class CheckInOtherRulesResponse extends SimpleAPIClient.Response<CheckInOtherRules> {}
}
