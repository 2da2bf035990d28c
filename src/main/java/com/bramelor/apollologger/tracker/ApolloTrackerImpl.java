/*
 * Contract for the tracker: two ways to log a traced action, by tag string or by class, and one
 * way to track view clicks.
 */
package com.bramelor.apollologger.tracker;

import android.view.View;

public interface ApolloTrackerImpl {
    void logTrace(String className, String action, CharSequence loggerTextYouNeed);
    void logTrace(Class<?> cls, String action, CharSequence loggerTextYouNeed);
    void addClickTrace(Class<?> cls, View view, CharSequence loggerTextYouNeed);
}
