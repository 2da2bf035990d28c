/*
 * Holds one attendance exception as an id and a reason; the six string constants name exception
 * kinds such as a missing check-in or a late arrival.
 */
package com.bramelor.tube.ta.model;

import java.io.Serializable;

public class TAExceptionRecord implements Serializable {
    public static final String NO_CHECK_IN = "NoCheckIn";
    public static final String NO_CHECK_OUT = "NoCheckOut";
    public static final String COME_LATE = "ComeLate";
    public static final String LEAVE_EARLY = "LeaveEarly";
    public static final String NO_REST_START = "NoRestStart";
    public static final String NO_REST_END = "NoRestEnd";


    public String ExceptionId;
    public String Reason;

}
