/*
 * Declares no members, so instances carry nothing beyond what Object provides.
 */
package com.bramelor.tube.ta.model.response;

public class TALeaveHistoricalQueryYear {

}
