/*
 * Backend response whose data is a list of TAReCheckInApprovalResponse items.
 */
package com.bramelor.tube.ta.model.response;

import com.bramelor.httpclient.model.BaseBackendResponse;

import java.util.List;

public class TABatchForgetClockInResponse extends BaseBackendResponse<List<TAReCheckInApprovalResponse>> {

}
