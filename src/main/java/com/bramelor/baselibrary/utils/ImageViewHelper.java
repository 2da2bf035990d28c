/*
 * The constructor sets up the view with a fit-and-centre matrix, and touch events then update that
 * same matrix. Each gesture starts from a snapshot in mSavedMatrix. Each move replaces mMatrix
 * with the snapshot plus the total change so far, so changes do not pile up between move events.
 * mMode records whether one finger is dragging, two are zooming, or nothing applies.
 */
package com.bramelor.baselibrary.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Fits the bitmap into the screen, centred, and lets the user drag it with one finger and zoom it
 * with two.
 */
public class ImageViewHelper implements View.OnTouchListener {

    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;

    private final Matrix mMatrix = new Matrix();
    private final Matrix mSavedMatrix = new Matrix();
    private int mMode = NONE;
    private float mStartX;
    private float mStartY;
    private float mStartDistance;
    private float mMidX;
    private float mMidY;

    /**
     * A null view or bitmap leaves the view untouched and registers no listener.
     */
    public ImageViewHelper(DisplayMetrics displayMetrics, ImageView imageView, Bitmap bitmap) {
        if (imageView == null || bitmap == null) return;
        // The smaller ratio makes the whole bitmap fit. Example: a 2000x1000 bitmap on a 1080x1920
        // screen uses min(0.54, 1.92) = 0.54, giving 1080x540, then moves down (1920-540)/2 = 690
        // to centre it.
        float scale = Math.min((float) displayMetrics.widthPixels / bitmap.getWidth(),
                (float) displayMetrics.heightPixels / bitmap.getHeight());
        mMatrix.setScale(scale, scale);
        mMatrix.postTranslate((displayMetrics.widthPixels - bitmap.getWidth() * scale) / 2f,
                (displayMetrics.heightPixels - bitmap.getHeight() * scale) / 2f);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setImageMatrix(mMatrix);
        imageView.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mSavedMatrix.set(mMatrix);
                mStartX = event.getX();
                mStartY = event.getY();
                mMode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mStartDistance = distance(event);
                // A start closer than 10 pixels is ignored, so a tiny start distance never becomes
                // the divisor of the scale, and the mode stays as it was.
                if (mStartDistance > 10f) {
                    mSavedMatrix.set(mMatrix);
                    mMidX = (event.getX(0) + event.getX(1)) / 2f;
                    mMidY = (event.getY(0) + event.getY(1)) / 2f;
                    mMode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mMode == DRAG) {
                    mMatrix.set(mSavedMatrix);
                    mMatrix.postTranslate(event.getX() - mStartX, event.getY() - mStartY);
                } else if (mMode == ZOOM && event.getPointerCount() > 1) {
                    // Scale is relative to the start distance. Example: fingers moving from 200 to
                    // 300 pixels apart give 1.5, applied about the starting midpoint.
                    float scale = distance(event) / mStartDistance;
                    mMatrix.set(mSavedMatrix);
                    mMatrix.postScale(scale, scale, mMidX, mMidY);
                }
                break;
            case MotionEvent.ACTION_UP:
            // Lifting any finger ends the gesture. The finger still down does nothing until a new
            // ACTION_DOWN starts a drag.
            case MotionEvent.ACTION_POINTER_UP:
                mMode = NONE;
                break;
            default:
                break;
        }
        ((ImageView) view).setImageMatrix(mMatrix);
        // Returning true consumes every event, so the view's own onTouchEvent never runs.
        return true;
    }

    private static float distance(MotionEvent event) {
        // Gives zero with fewer than two pointers, and the 10-pixel check then keeps zoom from
        // starting.
        if (event.getPointerCount() < 2) return 0f;
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
}
