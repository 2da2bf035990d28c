package com.bramelor.tube.background;

import com.bramelor.tube.background.method.iApiMethod;

/**
 * Starts the legacy API methods. Their requests run off the main thread themselves
 * (the HTTP client's tasks, Rx schedulers), so the method is started at once.
 */
public class BackgroundThread {

    public static void handleState(iApiMethod method) {
        if (method != null) {
            method.run();
        }
    }
}
