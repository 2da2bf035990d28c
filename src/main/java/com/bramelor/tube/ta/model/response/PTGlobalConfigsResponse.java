/*
 * Backend response whose data is a single PTGlobalConfigs object.
 */
package com.bramelor.tube.ta.model.response;

import com.bramelor.httpclient.model.BaseBackendResponse;
import com.bramelor.tube.ta.model.PTGlobalConfigs;

public class PTGlobalConfigsResponse extends BaseBackendResponse<PTGlobalConfigs> {
}
