/*
 * Backend response whose data is a single TALeaveQueryYearResponse object.
 */
package com.bramelor.tube.ta.model.response;

import com.bramelor.httpclient.model.BaseBackendResponse;
import com.bramelor.tube.ta.model.TALeaveQueryYearResponse;

public class TALeaveHistoricalQueryYearResponse extends BaseBackendResponse<TALeaveQueryYearResponse> {

}
