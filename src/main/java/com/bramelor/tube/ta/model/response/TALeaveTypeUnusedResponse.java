/*
 * Backend response whose data is a list of TALeaveTypeUnused items.
 */
package com.bramelor.tube.ta.model.response;

import com.bramelor.httpclient.model.BaseBackendResponse;
import com.bramelor.tube.ta.model.TALeaveTypeUnused;

import java.util.List;

public class TALeaveTypeUnusedResponse extends BaseBackendResponse<List<TALeaveTypeUnused>> {
}
