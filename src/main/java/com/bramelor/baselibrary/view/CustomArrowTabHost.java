/*
 * Adds left and right arrow images to the scrolling tab strip and shows each one only while the
 * strip can still scroll that way. The scroll listener is built once and must be attached and
 * detached through the two titleBlock methods, which register that same instance with the strip's
 * view tree observer. The width the base class shares among tabs is reduced by both arrows'
 * widths.
 */
package com.bramelor.baselibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.bramelor.baselibrary.R;

public class CustomArrowTabHost extends CustomTabHost {

	private static final int DIRECTION_LEFT = 1;
	private static final int DIRECTION_RIGHT = -1;

	private ImageView mLeftArrowImageView;
	private ImageView mRightArrowImageView;

	private View mTitleBlockView;

	private ViewTreeObserver.OnScrollChangedListener mHorizontalScrollViewScrollChangedListener;

	public CustomArrowTabHost(Context context) {
		super(context);
	}

	public CustomArrowTabHost(Context context, AttributeSet attrs) {
		super(context, attrs);

		// These lookups work because the base constructor has already inflated the layout that
		// holds the arrows and the title block.
		mLeftArrowImageView = findViewById(R.id.custom_fragment_tab_host_left_arrow_image_view);
		mRightArrowImageView = findViewById(R.id.custom_fragment_tab_host_right_arrow_image_view);
		mTitleBlockView = findViewById(R.id.custom_fragment_tab_host_title_block);

		// Kept as one instance so that removal finds the exact listener that was added.
		mHorizontalScrollViewScrollChangedListener = createHorizontalScrollViewScrollChangedListener();
	}

	public void titleBlockAddOnScrollChangedListener() {

		mHorizontalScrollView
			.getViewTreeObserver()
			.addOnScrollChangedListener(mHorizontalScrollViewScrollChangedListener);
	}

	public void titleBlockRemoveOnScrollChangedListener() {

		mHorizontalScrollView
			.getViewTreeObserver()
			.removeOnScrollChangedListener(mHorizontalScrollViewScrollChangedListener);
	}

	public void setArrowBackgroundResource(int leftResId, int rightResId) {

		mLeftArrowImageView.setImageResource(leftResId);
		mRightArrowImageView.setImageResource(rightResId);
	}

	public void setTitleBlockBackground(int resid) {
		mTitleBlockView.setBackgroundResource(resid);
	}

	private ViewTreeObserver.OnScrollChangedListener createHorizontalScrollViewScrollChangedListener() {

		return new ViewTreeObserver.OnScrollChangedListener() {

			@Override
			public void onScrollChanged() {

				// -1 checks scrolling toward the start (left), 1 toward the end (right).
				showArrowIfCanScroll(mLeftArrowImageView, -1);
				showArrowIfCanScroll(mRightArrowImageView, 1);
			}

			private void showArrowIfCanScroll(View arrowView, int direction) {

				// INVISIBLE rather than GONE keeps the arrow's space, which getTabGroupWidth has
				// already taken out of the tab width.
				if (mHorizontalScrollView.canScrollHorizontally(direction)) {

					arrowView.setVisibility(View.VISIBLE);
				} else {

					arrowView.setVisibility(View.INVISIBLE);
				}
			}
		};
	}

	@Override
	protected int getTabGroupWidth(Context context) {

		// A zero spec is UNSPECIFIED with size 0, so each arrow reports its natural width. With a
		// 1080 px display and 48 px arrows, the tabs share 1080 - 48 - 48 = 984 px.
		mLeftArrowImageView.measure(0, 0);
		mRightArrowImageView.measure(0, 0);

		return super.getTabGroupWidth(context)
			- mLeftArrowImageView.getMeasuredWidth()
			- mRightArrowImageView.getMeasuredWidth();
	}
}
