package app.patternlock;

import android.os.Parcel;
import android.os.Parcelable;

import tw.com.zenlatec.authsdk.utils.SystemClock2;

/**
 * Parcelable creator that builds SystemClock2 instances and arrays of them.
 */
public final class StateCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(final Parcel in) {
        return new SystemClock2(in);
    }

    @Override
    public Object[] newArray(final int size) {
        return new SystemClock2[size];
    }
}
