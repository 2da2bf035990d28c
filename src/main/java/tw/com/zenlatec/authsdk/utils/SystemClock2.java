package tw.com.zenlatec.authsdk.utils;

import java.util.Date;

/**
 * A TimeSource backed by the device clock, with no sync check.
 */
public final class SystemClock2 implements TimeSource {
  /**
   * Always returns the current date.
   */
  @Override
  public final Date getDate() {
    return new Date();
  }

  /**
   * Always reports the clock as synced.
   */
  @Override
  public final boolean isSynced() {
    return true;
  }

}
