/*
 * Backend response whose data is a list of TALeaveHistoricalYearDataResponse items.
 */
package com.bramelor.tube.ta.model.response;

import com.bramelor.httpclient.model.BaseBackendResponse;
import com.bramelor.tube.ta.model.TALeaveHistoricalYearDataResponse;

import java.util.List;

public class TALeaveHistoricalYearResponse extends BaseBackendResponse<List<TALeaveHistoricalYearDataResponse>> {
}
