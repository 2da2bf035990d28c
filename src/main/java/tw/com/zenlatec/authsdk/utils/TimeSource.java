/*
 * Declares a clock that reports whether it is synced and returns its current date.
 */
package tw.com.zenlatec.authsdk.utils;

import java.util.Date;

public interface TimeSource {
    boolean isSynced() ;
    Date getDate() ;
}
