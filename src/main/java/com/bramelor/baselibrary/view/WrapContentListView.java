/*
 * Lets a ListView whose height is wrap_content measure all of its rows rather than being limited
 * by the spec from its parent.
 */
package com.bramelor.baselibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class WrapContentListView extends ListView {
	public WrapContentListView(Context context) {
		super(context);
	}

	public WrapContentListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WrapContentListView(Context context, AttributeSet attrs, int
			defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}


	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int heightMeasureSpec_custom = heightMeasureSpec;

		if (getLayoutParams().height == LayoutParams.WRAP_CONTENT) {
			// MeasureSpec keeps the mode in the top two bits, so the size is shifted right by two
			// to fit. AT_MOST makes ListView add up its rows' heights.
			heightMeasureSpec_custom =
					MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);

		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec_custom);
	}

}
