/*
 * Backend response whose data is a single TAEmployeeAttendanceSettings object.
 */
package com.bramelor.tube.ta.model.response;

import com.bramelor.httpclient.model.BaseBackendResponse;
import com.bramelor.tube.ta.model.TAEmployeeAttendanceSettings;

public class TAEmployeeAttendanceSettingsResponse extends BaseBackendResponse<TAEmployeeAttendanceSettings> {
}
