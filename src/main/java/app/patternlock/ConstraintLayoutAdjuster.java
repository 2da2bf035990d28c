/*
 * One-shot layout listener that, after the first layout pass, frees vertical room when the scroll
 * view is short by lowering the pattern view's bottom margin. It unregisters itself before
 * measuring, so it runs once per registration.
 */
package app.patternlock;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import tw.com.zenlatec.authsdk.R;

public final class ConstraintLayoutAdjuster implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ConstraintLayout layout;

    public ConstraintLayoutAdjuster(final ConstraintLayout layout) { this.layout = layout; }

    @Override
    public void onGlobalLayout() {
        ViewTreeObserver observer = layout.getViewTreeObserver();
        // Removed first so the margin change and requestLayout below cannot trigger this
        // adjustment again on the next layout pass.
        observer.removeOnGlobalLayoutListener(this);
        // Shrink the pattern's bottom margin when the scroll view is shorter than 200 px.
        final int size = 200;
        int scrollW = layout.findViewById(R.id.scroll_view).getHeight();
        if (scrollW < size) {
            View target = layout.findViewById(R.id.pattern);
            int margins = ((ViewGroup.MarginLayoutParams) target.getLayoutParams()).bottomMargin;
            int delta = size - scrollW;
            // The margin drops by the shortfall but never below zero; e.g. height 150 and margin
            // 80 give margin 30, while margin 30 is capped and becomes 0.
            int difference = Math.min(delta, margins);
            ((ViewGroup.MarginLayoutParams) target.getLayoutParams()).setMargins(0, 0, 0, margins - difference);
            target.requestLayout();
        }
    }
}
