/*
 * Stand-in for the keyboard-height library's com.obvinex.keyboardheight.HeightProvider (the
 * library is not served; only its R class ships with the app). Once shown, it watches the
 * activity window's visible frame and reports the height the soft keyboard covers; it stops when
 * the lifecycle it observes is destroyed. Only the members the app calls.
 */
package com.obvinex.keyboardheight;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public class HeightProvider implements LifecycleEventObserver, ViewTreeObserver.OnGlobalLayoutListener {

    private final Activity mActivity;
    private ImeHeightListener mListener;
    private View mRootView;
    private int mLastHeight = 0;

    public HeightProvider(Activity activity) {
        mActivity = activity;
    }

    /** rootView: the view whose visible frame is measured; null measures the activity's window. */
    public HeightProvider setHeightListener(ImeHeightListener listener, View rootView) {
        mListener = listener;
        mRootView = rootView;
        return this;
    }

    /** Starts watching; called once the activity's window is laid out. */
    public void showProviderNeedDelay() {
        if (mRootView == null) {
            mRootView = mActivity.getWindow().getDecorView();
        }
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        mRootView.getWindowVisibleDisplayFrame(visible);
        int height = Math.max(0, mRootView.getRootView().getHeight() - visible.bottom);
        if (height != mLastHeight) {
            mLastHeight = height;
            if (mListener != null) {
                mListener.imeHeightChanged(height);
            }
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY && mRootView != null) {
            mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
