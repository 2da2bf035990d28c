/*
 * GridLayoutManager whose vertical scrolling can be switched off at run time; horizontal scrolling
 * is untouched.
 */
package com.bramelor.tube.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class ControllableGridLayoutManager extends GridLayoutManager {

    private boolean mCanScrollVertically = true;

    public ControllableGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public ControllableGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public ControllableGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollVertically() {
        // Both must hold, so the flag can only block scrolling and never enables it for a
        // horizontal grid.
        return mCanScrollVertically && super.canScrollVertically();
    }

    public void setCanScrollVertically(boolean vertically) {
        mCanScrollVertically = vertically;
    }
}
