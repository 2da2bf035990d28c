/*
 * Scrolling-view behavior for a CoordinatorLayout child that sits below an AppBarLayout. It
 * positions the child as the library's ScrollingViewBehavior does. Each time the app bar changes,
 * it also logs the app bar's current top and bottom offset.
 */
package com.bramelor.tube.fd.myteam.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class ApolloBehavior extends AppBarLayout.ScrollingViewBehavior {


    public ApolloBehavior() {
        super();
    }

    /**
     * CoordinatorLayout uses this constructor when the behavior is named in a layout_behavior XML
     * attribute.
     */
    public ApolloBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return super.layoutDependsOn(parent, child, dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        super.onDependentViewChanged(parent, child, dependency);
        // Dependencies are direct children of the CoordinatorLayout, so their layout params have
        // this type.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams)dependency.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if(behavior instanceof AppBarLayout.Behavior){
            Log.e("onDependentViewChanged",""+((AppBarLayout.Behavior) behavior).getTopAndBottomOffset());
        }
        // Returns false whatever super reported, telling CoordinatorLayout that this call changed
        // nothing about the child.
        return false;
    }
}
