package app.patternlock;

import android.os.Parcel;
import android.os.Parcelable;

import tw.com.zenlatec.authsdk.utils.DeviceClock;

/**
 * Parcelable creator that builds DeviceClock instances and arrays of them.
 */
public final class StateCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(final Parcel in) {
        return new DeviceClock(in);
    }

    @Override
    public Object[] newArray(final int size) {
        return new DeviceClock[size];
    }
}
