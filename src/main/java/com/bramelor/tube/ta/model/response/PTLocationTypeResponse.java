/*
 * SimpleAPIClient response whose payload type is String.
 */
package com.bramelor.tube.ta.model.response;

import com.bramelor.tube.controller.SimpleAPIClient;

public class PTLocationTypeResponse extends SimpleAPIClient.Response<String> {
}
