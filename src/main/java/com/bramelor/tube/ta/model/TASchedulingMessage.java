/*
 * Contract for a time-range message with a start, an end and a type code. The codes are constants
 * here, and the runtime-retained Type annotation marks getType.
 */
package com.bramelor.tube.ta.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

@Deprecated
public interface TASchedulingMessage {

    @Retention(RetentionPolicy.RUNTIME)
    @interface Type {}

    int SCHEDULE = 0;
    int LEAVE = 1;
    int INSERT_LEAVE = 2;
    int OVERTIME = 4;
    int TRIP = 5;

    Date getStartTime();

    Date getEndTime();
    
    /**
     * Implementations return one of the constants above.
     */
    @Type
    int getType();
    
}
