/*
 * Backend response whose data is a TAEmployeeScheduling.SchedulingApiModel object.
 */
package com.bramelor.tube.ta.model.response;

import com.bramelor.httpclient.model.BaseBackendResponse;
import com.bramelor.tube.ta.model.TAEmployeeScheduling;

public class TAEmployeeSchedulingPutResponse extends BaseBackendResponse<TAEmployeeScheduling.SchedulingApiModel> {
}
