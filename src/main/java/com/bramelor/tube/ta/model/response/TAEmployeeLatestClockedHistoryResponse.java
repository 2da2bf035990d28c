/*
 * Backend response whose data is a single TAEmployeeLatestClockedHistory object.
 */
package com.bramelor.tube.ta.model.response;

import com.bramelor.httpclient.model.BaseBackendResponse;

public class TAEmployeeLatestClockedHistoryResponse extends BaseBackendResponse<TAEmployeeLatestClockedHistory> {
}
