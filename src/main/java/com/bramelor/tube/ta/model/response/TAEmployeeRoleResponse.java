/*
 * Backend response whose data is a single TAEmployeeRole object.
 */
package com.bramelor.tube.ta.model.response;

import com.bramelor.httpclient.model.BaseBackendResponse;
import com.bramelor.tube.ta.model.TAEmployeeRole;

public class TAEmployeeRoleResponse extends BaseBackendResponse<TAEmployeeRole> {
}
