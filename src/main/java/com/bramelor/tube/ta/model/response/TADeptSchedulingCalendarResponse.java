/*
 * Backend response whose data is a single TADeptSchedulingCalendar object.
 */
package com.bramelor.tube.ta.model.response;

import com.bramelor.httpclient.model.BaseBackendResponse;
import com.bramelor.tube.ta.model.TADeptSchedulingCalendar;

public class TADeptSchedulingCalendarResponse extends BaseBackendResponse<TADeptSchedulingCalendar> {
}
