/*
 * Backend response whose data is a single TADepartmentAttendance object.
 */
package com.bramelor.tube.ta.model.response;

import com.bramelor.httpclient.model.BaseBackendResponse;
import com.bramelor.tube.ta.model.TADepartmentAttendance;

public class TADepartmentAttendanceResponse extends BaseBackendResponse<TADepartmentAttendance> {
}
