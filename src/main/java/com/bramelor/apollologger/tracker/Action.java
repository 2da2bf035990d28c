package com.bramelor.apollologger.tracker;

/**
 * Action labels that callers can pass to the tracker's logTrace methods.
 */
public interface Action {
    String ERROR = "ERROR";
    String WARN = "WARN";
    String INFO = "INFO";
    String API = "API";
    String DEBUG = "DEBUG";

}
