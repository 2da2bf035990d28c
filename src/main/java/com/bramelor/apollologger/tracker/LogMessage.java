/*
 * A record of one log entry as four strings. No method in the class reads them back, so only
 * reflection-based tools such as Gson can see them.
 */
package com.bramelor.apollologger.tracker;

public class LogMessage {
    private String action;
    private String className;
    private String dateTime;
    private String message;

    public void setAction(String action) {
        this.action = action;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
