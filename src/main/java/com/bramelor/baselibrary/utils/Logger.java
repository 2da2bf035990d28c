/*
 * Routes every logging call, at four priorities, into the single private print method, which
 * receives a priority, a tag and a message string. Object arguments become text through toString,
 * and null becomes the literal "null". The short d/i/w/e forms without a message pass null as the
 * message. The trace helpers share two pieces of static state: a map of start times keyed by tag
 * and the time of the last trace call. START and END calls for a tag therefore have to pair up,
 * and the order of trace calls across tags changes the gaps that are measured.
 */
package com.bramelor.baselibrary.utils;

import java.util.HashMap;
import java.util.Map;

public class Logger {
	public static final int INFO = 0;
	public static final int DEBUG = 2;
	public static final int WARN = 1;
	public static final int ERROR = 3;

	private static final int LOG_LEVEL = 0;

	/**
	 * Start time in milliseconds of the latest non-END trace event for each tag. END reads the
	 * entry but never removes it, so repeated ENDs keep measuring from the same start.
	 */
	private static final Map<String, Long> traceMAP = new HashMap<String, Long>();
	/**
	 * Time of the last call to either t overload, first set when the class loads. It is the start
	 * point for t() and for an END whose tag has no recorded start.
	 */
	private static long sLastPrintTime = System.currentTimeMillis();

	private static final String TAG_API_RESPONSE = "api_response";
	private static final String DEFAULT_TAG = "Huanuage";
	private static final int SHOW_CALLER_COUNT = 0;


	private static String getCallerMessage(StackTraceElement[] stackTraces){
		return "";
	};

	private static String getStackTraceMessage(StackTraceElement stackTrace){
		String className = stackTrace.getClassName();
		className = className.substring(className.lastIndexOf(".") + 1);
		return className + "." + stackTrace.getMethodName() + "():" + stackTrace.getLineNumber();
	}

    @SuppressWarnings({"WeakerAccess", "unused"})
	public static void debug(String message) {
		print(DEBUG, DEFAULT_TAG, message);
	}

    @SuppressWarnings({"WeakerAccess", "unused"})
	public static void debug(Object message) {
		print(DEBUG, DEFAULT_TAG, message == null ? "null" : message.toString());
	}

    /**
     * Joins the non-null arguments with a single backslash and then drops the trailing one, so
     * debug("a", null, 3) logs a\3. If every argument is null the message is empty; an empty array
     * logs "null".
     */
    @SuppressWarnings({"WeakerAccess", "unused"})
	public static void debug(Object... messages) {
		if(messages != null && messages.length > 0) {
			StringBuilder stringBuilder = new StringBuilder();
			for(Object message : messages) {
				if(message != null) {
					stringBuilder.append(message.toString()).append("\\");
				}
			}
			// The guard matters when every argument is null: the builder stays empty and
			// deleteCharAt would throw.
			if(stringBuilder.length() > 0) {
				stringBuilder.deleteCharAt(stringBuilder.length() - 1); //delete redundant '\\'
			}
			print(DEBUG, DEFAULT_TAG, stringBuilder.toString());
		} else {
			print(DEBUG, DEFAULT_TAG, "null");
		}
	}

    @SuppressWarnings({"WeakerAccess", "unused"})
	public static void info(String message) {
		print(INFO, DEFAULT_TAG, message);
	}

    @SuppressWarnings({"WeakerAccess", "unused"})
	public static void info(Object message) {
		print(INFO, DEFAULT_TAG, message == null ? "null" : message.toString());
	}

    @SuppressWarnings({"WeakerAccess", "unused"})
	public static void error(String message) {
		print(ERROR, DEFAULT_TAG, message);
	}

    @SuppressWarnings({"WeakerAccess", "unused"})
	public static void error(Object message) {
		print(ERROR, DEFAULT_TAG, message == null ? "null" : message.toString());
	}

	/**
	 * The message-less d/i/w/e overloads pass null as the message, so print receives only a
	 * priority and a tag.
	 */
	public static void d() {
		print(DEBUG, DEFAULT_TAG, null);
	}

    @SuppressWarnings({"WeakerAccess", "unused"})
	public static void d(String tag) {
		print(DEBUG, tag, null);
	}

    @SuppressWarnings("WeakerAccess")
	public static void d(String tag, String message) {
		print(DEBUG, tag, message);
	}

	public static void i() {
		print(INFO, DEFAULT_TAG, null);
	}

    @SuppressWarnings({"WeakerAccess", "unused"})
	public static void i(String tag) {
		print(INFO, tag, null);
	}

    @SuppressWarnings("WeakerAccess")
	public static void i(String tag, String message) {
		print(INFO, tag, message);
	}

	public static void w() {
		print(WARN, DEFAULT_TAG, null);
	}

    @SuppressWarnings({"WeakerAccess", "unused"})
	public static void w(String tag) {
		print(WARN, tag, null);
	}

    @SuppressWarnings("unused")
	public static void w(String tag, Object message) {
		print(WARN, tag, message == null ? "null" : message.toString());
	}

    @SuppressWarnings("WeakerAccess")
	public static void w(String tag, String message) {
		print(WARN, tag, message);
	}

	public static void e() {
		print(ERROR, DEFAULT_TAG, null);
	}

    @SuppressWarnings({"WeakerAccess", "unused"})
	public static void e(String tag) {
		print(ERROR, tag, null);
	}

    @SuppressWarnings("WeakerAccess")
	public static void e(String tag, String message) {
		print(ERROR, tag, message);
	}

    /**
     * Logs the throwable's toString and then one ERROR line per stack frame under the same tag.
     * Only this throwable's own frames are printed, not those of its cause.
     */
    @SuppressWarnings("WeakerAccess")
	public static void exception(String tag, Exception exception) {
		print(ERROR, tag, exception.toString());
		StackTraceElement[] stackTrace = exception.getStackTrace();
		for (StackTraceElement aStackTrace : stackTrace) {
			print(ERROR, tag, aStackTrace.toString());
		}
	}

    @SuppressWarnings({"WeakerAccess", "unused"})
	public static void exception(Exception exception) {
		print(ERROR, DEFAULT_TAG, exception.toString());
		StackTraceElement[] stackTrace = exception.getStackTrace();
		for (StackTraceElement aStackTrace : stackTrace) {
			print(ERROR, DEFAULT_TAG, aStackTrace.toString());
		}
	}

    /**
     * The Error overloads repeat the Exception ones, since Error is not a subtype of Exception.
     */
    @SuppressWarnings({"WeakerAccess", "unused"})
	public static void exception(String tag, Error exception) {
		print(ERROR, tag, exception.toString());
		StackTraceElement[] stackTrace = exception.getStackTrace();
		for (StackTraceElement aStackTrace : stackTrace) {
			print(ERROR, tag, aStackTrace.toString());
		}
	}

    @SuppressWarnings({"WeakerAccess", "unused"})
	public static void exception(Error exception) {
		print(ERROR, DEFAULT_TAG, exception.toString());
		StackTraceElement[] stackTrace = exception.getStackTrace();
		for (StackTraceElement aStackTrace : stackTrace) {
			print(ERROR, DEFAULT_TAG, aStackTrace.toString());
		}
	}

    /**
     * Records or measures a named interval. Any event other than END stores the current time for
     * the tag and logs no elapsed figure. END logs the milliseconds since that tag's start, so
     * START at 1000 and END at 1250 gives waste:250.
     */
    public static void t(String tag, EventType eventType) {
        long currentTime = System.currentTimeMillis();
        long waste = -1;
        if(eventType == EventType.END) {
            // An END with no earlier START for its tag falls back to the time of the last trace
            // call from either overload.
            Long startTime = traceMAP.containsKey(tag) ? traceMAP.get(tag) : sLastPrintTime;
            waste = currentTime - startTime;
        } else {
            traceMAP.put(tag, currentTime);
        }
        // waste stays -1 after a START, so this branch leaves out the elapsed field. It is also
        // taken if the clock moved backwards between START and END.
        if(waste < 0) {
	        print(DEBUG, "Trace", tag + "\t" + eventType + "\t" + "time:" + System.currentTimeMillis());
        } else {
	        print(DEBUG, "Trace", tag + "\t" + eventType + "\t" + "time:" + System.currentTimeMillis() + "\t" + "waste:" + waste);
        }
        // Updated on every event, START included, so the next t() measures from this call.
        sLastPrintTime = currentTime;
    }

    /**
     * Logs the milliseconds since the previous trace call of either form and then resets the
     * reference point; calls at 500 and 800 give waste:300.
     */
    public static void t() {
        long currentTime = System.currentTimeMillis();
        long waste = currentTime - sLastPrintTime;
        print(DEBUG, "Trace", "\t\t" + "time:" + System.currentTimeMillis() + "\t" + "waste:" + waste);
        sLastPrintTime = currentTime;
    }

    public static void api(String message){
    	print(DEBUG,TAG_API_RESPONSE,message);
    }

    // Output is disabled in this build
    private static void print(int priority, String tag, String message){
    }

    /**
     * Marks a call to t(tag, eventType). Only END gets special treatment; any other value starts
     * the timing.
     */
    public enum EventType {
        START,
        END
    }
}
