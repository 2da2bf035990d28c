/*
 * Another copy of the one-shot RelativeLayout adjustment: after the first layout it lowers the
 * pattern view's bottom margin by up to the amount the scroll view falls short of 200 px.
 */
package app.patternlock;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import tw.com.zenlatec.authsdk.R;

public final class RelativeLayoutAdjusterAlt implements ViewTreeObserver.OnGlobalLayoutListener {

    public final RelativeLayout layout;

    public RelativeLayoutAdjusterAlt(final RelativeLayout layout) { this.layout = layout; }

    @Override
    public void onGlobalLayout() {
        ViewTreeObserver observer = layout.getViewTreeObserver();
        // Unregistered first so the relayout requested below cannot run this again.
        observer.removeOnGlobalLayoutListener(this);
        // Shrink the pattern's bottom margin when the scroll view is shorter than 200 px.
        final int size = 200;
        int scrollW = layout.findViewById(R.id.scroll_view).getHeight();
        if (scrollW < size) {
            View target = layout.findViewById(R.id.pattern);
            int margins = ((ViewGroup.MarginLayoutParams) target.getLayoutParams()).bottomMargin;
            int delta = size - scrollW;
            // The cut is the smaller of shortfall and margin; e.g. height 120 and margin 100 give
            // a shortfall of 80, so margin 20. setMargins also zeroes the left, top and right
            // margins.
            int difference = Math.min(delta, margins);
            ((ViewGroup.MarginLayoutParams) target.getLayoutParams()).setMargins(0, 0, 0, margins - difference);
            target.requestLayout();
        }
    }
}
