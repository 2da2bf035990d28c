package com.bramelor.baselibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class SwipeViewPager extends ViewPager {

	boolean canSwipe = true;
	public SwipeViewPager(Context context) {
		super(context);
	}

	public SwipeViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * While canSwipe is true, touches page as in ViewPager; while it is false, they are neither
	 * taken nor used for paging.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return canSwipe && super.onTouchEvent(event);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return canSwipe && super.onInterceptTouchEvent(event);
	}
}
