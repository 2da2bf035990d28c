/*
 * Backend response whose data is a list of TALeaveTypeUnusedDetail items.
 */
package com.bramelor.tube.ta.model.response;

import com.bramelor.httpclient.model.BaseBackendResponse;
import com.bramelor.tube.ta.model.TALeaveTypeUnusedDetail;

import java.util.List;

public class TALeaveTypeUnusedDetailResponse extends BaseBackendResponse<List<TALeaveTypeUnusedDetail>>{
}
