/*
 * Contract for a runnable, interruptible API call that exposes its Context.
 */
package com.bramelor.tube.background.method;

import android.content.Context;

public interface iApiMethod {
    void run();
    void interrupt();
    Context getContext();
}
