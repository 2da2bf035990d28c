/*
 * Adds no behaviour to SwipeRefreshLayout. Both constructors pass straight through, and the
 * two-argument one lets layouts declare it in XML.
 */
package com.bramelor.tube.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class BaseSwipeRefreshLayout extends SwipeRefreshLayout {

    public BaseSwipeRefreshLayout(final Context context) {
        super(context);
    }

    public BaseSwipeRefreshLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
