package tw.com.zenlatec.authsdk.utils;

import android.os.Parcel;

import java.util.Date;

/**
 * A TimeSource backed by the device clock, with no sync check.
 */
public final class DeviceClock implements TimeSource {
  public DeviceClock() {
  }

  /**
   * Holds no state, so nothing is read from the parcel.
   */
  public DeviceClock(Parcel in) {
  }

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
