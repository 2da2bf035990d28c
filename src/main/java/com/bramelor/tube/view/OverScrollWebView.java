/*
 * WebView that tracks whether the user is pulling down while its content is already at the top.
 * overScrollBy counts consecutive calls made at scrollY 0 with a negative delta and resets on any
 * other call. onTouchEvent also resets the count when a gesture ends without net downward finger
 * movement, and isScrollOnTop reads the count.
 */
package com.bramelor.tube.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class OverScrollWebView extends WebView {

    private int overScrollCount = 0;
    private float prevY = 0f;

    public OverScrollWebView(Context context) {
        super(context);
    }

    public OverScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OverScrollWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * True while the content sits at its top edge and is being pulled further down.
     */
    public boolean isScrollOnTop() {
        return overScrollCount > 0;
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
            int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // A negative deltaY scrolls toward the top; e.g. scrollY 0 with deltaY -12 adds one, while
        // deltaY 5 or scrollY 40 clears the count.
        if (scrollY == 0 && deltaY < 0) {
            overScrollCount++;
        } else {
            overScrollCount = 0;
        }
        
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                prevY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Down at y 300 and up at 250 gives -50, so the count clears; up at 400 gives +100
                // and keeps it.
                if (ev.getY() - prevY <= 0) {
                    overScrollCount = 0;
                }
                break;
        }
        
        return super.onTouchEvent(ev);
    }
}
