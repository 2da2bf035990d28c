/*
 * Backend response whose data is an array of TADepartment objects.
 */
package com.bramelor.tube.ta.model.response;

import com.bramelor.httpclient.model.BaseBackendResponse;
import com.bramelor.tube.ta.model.TADepartment;

public class TADepartmentsResponse extends BaseBackendResponse<TADepartment[]> {
}
