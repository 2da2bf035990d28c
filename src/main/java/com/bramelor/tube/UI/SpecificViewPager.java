package com.bramelor.tube.UI;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping between pages can be turned off (setScrollEnabled(false)), so that a
 * page's own horizontal gestures (a web form) are not taken for a page change.
 */
public class SpecificViewPager extends ViewPager {

    private boolean mScrollEnabled = true;

    public SpecificViewPager(Context context) {
        super(context);
    }

    public SpecificViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollEnabled(boolean enabled) {
        mScrollEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mScrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mScrollEnabled && super.onTouchEvent(ev);
    }
}
