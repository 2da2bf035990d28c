/*
 * Adapts a Kotlin no-argument function to a shared listener, passing a fixed source id so one
 * listener can tell many callbacks apart.
 */
package com.bramelor.tube.generated.callback;

public final class Function0 implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    final Listener mListener;
    final int mSourceId;

    public Function0(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public kotlin.Unit invoke() {
        return mListener._internalCallbackInvoke(mSourceId);
    }

    public interface Listener {
        kotlin.Unit _internalCallbackInvoke(int sourceId);
    }
}
