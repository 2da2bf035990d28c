/*
 * Sends handled and uncaught throwables to the SLF4J logger named ExceptionTracker at error level,
 * with the stack trace attached.
 */
package com.bramelor.apollologger.tracker;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExceptionTracker {
    private static final String TAG = "ExceptionTracker";

    public static void logHandledException(Throwable throwable) {
        Logger logger = LoggerFactory.getLogger(TAG);
        logger.error("Handled exception", throwable);
    }

    /**
     * The parameters match Thread.UncaughtExceptionHandler.uncaughtException, so a method
     * reference can serve as that handler. The thread's name goes into the message.
     */
    public static void logUncaughtException(Thread thread, Throwable throwable) {
        Logger logger = LoggerFactory.getLogger(TAG);
        logger.error("Uncaught exception in thread " + thread.getName(), throwable);
    }
}
