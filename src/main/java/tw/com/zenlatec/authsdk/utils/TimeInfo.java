/*
 * Holds a date and an elapsed-millisecond count in one shared mutable instance created at class
 * load.
 */
package tw.com.zenlatec.authsdk.utils;

import java.util.Date;

public final class TimeInfo {
    public Date date;

    public long elapsedMillis;

    public final static TimeInfo instance;
    static {
        instance = new TimeInfo();
    }
}
