/*
 * Binds the item_base_field_text_view layout, a LinearLayout root holding one TextView under
 * value_text_view. inflate builds the tree and calls bind, which throws if that TextView is
 * absent.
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

public final class ItemBaseFieldTextViewBinding implements ViewBinding {
    /**
     * The root view.
     */
    private final LinearLayout rootView;

    /**
     * The value text view.
     */
    public final TextView valueTextView;

    private ItemBaseFieldTextViewBinding(
        LinearLayout linearLayout,
        TextView textView
    ) {
        this.rootView = linearLayout;
        this.valueTextView = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemBaseFieldTextViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemBaseFieldTextViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so bind receives the inflated root. Passing attachToParent true
        // with a null viewGroup fails at addView.
        View view = layoutInflater.inflate(R.layout.item_base_field_text_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ItemBaseFieldTextViewBinding bind(View view) {
        // There is a single required child, so the exception can name its ID directly. The root is
        // cast to LinearLayout only after the child is found.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.value_text_view);
        if (textView != null) {
            return new ItemBaseFieldTextViewBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.value_text_view)));
    }
}
