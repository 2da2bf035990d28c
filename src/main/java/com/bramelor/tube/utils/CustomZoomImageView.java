/*
 * Lets the image be pinch-zoomed. Every touch event goes to a ScaleGestureDetector, whose onScale
 * multiplies the running mScaleFactor by the gesture's step and applies the result as the view's
 * own scaleX and scaleY, so the whole view grows rather than its drawable matrix.
 */
package com.bramelor.tube.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view of the attachment preview that the user can zoom with two fingers (1x to 5x).
 */
public class CustomZoomImageView extends AppCompatImageView {

    private final ScaleGestureDetector mScaleGestureDetector;
    private float mScaleFactor = 1.0f;

    public CustomZoomImageView(Context context) {
        this(context, null);
    }

    public CustomZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamped to 1..5 after each step: 4.0 times a 1.5 step gives 6.0, which is stored
                // as 5.0.
                mScaleFactor = Math.max(1.0f, Math.min(mScaleFactor * detector.getScaleFactor(), 5.0f));
                setScaleX(mScaleFactor);
                setScaleY(mScaleFactor);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleGestureDetector.onTouchEvent(event);
        return true;
    }
}
