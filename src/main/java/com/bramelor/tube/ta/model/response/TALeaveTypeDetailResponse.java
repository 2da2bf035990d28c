/*
 * Backend response whose data is a list of TALeaveTypeDetail items.
 */
package com.bramelor.tube.ta.model.response;

import com.bramelor.httpclient.model.BaseBackendResponse;
import com.bramelor.tube.ta.model.TALeaveTypeDetail;

import java.util.List;

public class TALeaveTypeDetailResponse extends BaseBackendResponse<List<TALeaveTypeDetail>> {

}
