/*
 * Backend response whose data is a single TASchedulingCalendar object.
 */
package com.bramelor.tube.ta.model.response;

import com.bramelor.httpclient.model.BaseBackendResponse;
import com.bramelor.tube.ta.model.TASchedulingCalendar;

public class TASchedulingCalendarResponse extends BaseBackendResponse<TASchedulingCalendar> {

}
