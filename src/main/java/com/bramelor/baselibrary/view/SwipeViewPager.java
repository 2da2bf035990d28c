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
	 * Neither override calls super, so touch never pages. canSwipe only decides whether touches
	 * are swallowed here (true) or passed on (false).
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return canSwipe;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return canSwipe;
	}
}
