/*
 * Backend response declared without a type argument for its data.
 */
package com.bramelor.tube.ta.model.response;

import com.bramelor.httpclient.model.BaseBackendResponse;

public class TALeaveTypeUnusedEmptyResponse extends BaseBackendResponse {
}
