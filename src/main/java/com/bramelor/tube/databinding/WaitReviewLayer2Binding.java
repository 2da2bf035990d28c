/*
 * Wraps the waiting-review layer-2 layout, a LinearLayout root holding one title TextView, using
 * view binding rather than data binding. Both inflate overloads inflate wait_review_layer_2 and
 * pass the result to bind. bind finds the title and throws at once when it is absent.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class WaitReviewLayer2Binding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView waitReviewLayer2Title;

    private WaitReviewLayer2Binding(LinearLayout rootView, TextView waitReviewLayer2Title) {
        this.rootView = rootView;
        this.waitReviewLayer2Title = waitReviewLayer2Title;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static WaitReviewLayer2Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static WaitReviewLayer2Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false lets viewGroup supply layout params while attaching
        // stays under the z check. z true with a null viewGroup fails at addView.
        View inflate = layoutInflater.inflate(R.layout.wait_review_layer_2, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static WaitReviewLayer2Binding bind(View view) {
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.wait_review_layer_2_title);
        if (textView != null) {
            // The cast assumes the view passed in is the layout's LinearLayout root.
            return new WaitReviewLayer2Binding((LinearLayout) view, textView);
        }
        // The message holds the full resource name of the missing ID, in package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.wait_review_layer_2_title)));
    }
}
