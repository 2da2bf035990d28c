package com.bramelor.tube.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Measures the height with the width spec so the layout stays square.
 */
public class SquareLayout extends LinearLayout {

    public SquareLayout(final Context context) {
        super(context);
    }

    public SquareLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for both dimensions. An exact 300px width therefore also gives
        // an exact 300px height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
