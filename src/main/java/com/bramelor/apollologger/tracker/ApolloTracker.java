/*
 * Records app events as JSON log lines through SLF4J at trace level. Each call fills a LogMessage
 * with an action, a class name, a "yyyy/MM/dd HH:mm:ss" timestamp and the message text. It
 * serialises that with Gson and logs it to a logger named by the tag or by the class's simple
 * name. addClickTrace does the same later, through an accessibility delegate that logs a
 * "didClick" entry whenever the view reports a click.
 */
package com.bramelor.apollologger.tracker;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ApolloTracker implements ApolloTrackerImpl {
    private static final String TAG = "ApolloTracker";

    @Override
    public void logTrace(String tag, String action, CharSequence loggerTextYouNeed) {
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        LogMessage logMessage = new LogMessage();
        logMessage.setAction(action);
        logMessage.setClassName(tag);
        logMessage.setDateTime(dateFormat.format(new Date()) + " " + timeFormat.format(new Date()));
        // toString is where a ChainingCharSequence adds its prefix and suffix.
        logMessage.setMessage(loggerTextYouNeed.toString());
        String finalMessage = gson.toJson(logMessage);
        Logger logger = LoggerFactory.getLogger(tag);
        // Emitted at trace level, so it appears only if the logging backend enables trace for this
        // logger name.
        logger.trace(finalMessage);
    }

    @Override
    public void logTrace(Class<?> cls, String action, CharSequence loggerTextYouNeed) {
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        LogMessage logMessage = new LogMessage();
        logMessage.setAction(action);
        logMessage.setClassName(cls.getSimpleName());
        logMessage.setDateTime(dateFormat.format(new Date()) + " " + timeFormat.format(new Date()));
        logMessage.setMessage(loggerTextYouNeed.toString());
        String finalMessage = gson.toJson(logMessage);
        Logger logger = LoggerFactory.getLogger(cls.getSimpleName());
        logger.trace(finalMessage);
    }

    @Override
    public void addClickTrace(final Class<?> loggerClass, View view, final CharSequence loggerTextYouNeed) {
        // Replaces any delegate already set on the view; the super call keeps the default event
        // dispatch.
        view.setAccessibilityDelegate(new View.AccessibilityDelegate(){
            @Override
            public void sendAccessibilityEvent(View host, int eventType) {
                super.sendAccessibilityEvent(host, eventType);
                if (eventType != AccessibilityEvent.TYPE_VIEW_CLICKED) return;
                final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
                final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
                // A plain Gson instance here escapes HTML characters, unlike the logTrace methods.
                Gson gson = new Gson();
                LogMessage logMessage = new LogMessage();
                logMessage.setAction("didClick");
                logMessage.setClassName(loggerClass.getSimpleName());
                logMessage.setDateTime(dateFormat.format(new Date()) + " " + timeFormat.format(new Date()));
                // Evaluated at click time, so a mutable CharSequence logs its contents as of each
                // click.
                logMessage.setMessage(loggerTextYouNeed.toString());
                String finalMessage = gson.toJson(logMessage);
                Logger logger = LoggerFactory.getLogger(loggerClass.getSimpleName());
                logger.trace(finalMessage);
            }
        });
    }
}
