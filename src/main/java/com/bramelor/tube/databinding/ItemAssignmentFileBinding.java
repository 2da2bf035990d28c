/*
 * Wraps the item_assignment_file layout, keeping its LinearLayout root and the single TextView
 * found under assignment_attachment_text_view. inflate creates the view tree and passes it to
 * bind, which fails fast if that child is absent.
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

public final class ItemAssignmentFileBinding implements ViewBinding {
    /**
     * The root view.
     */
    private final LinearLayout rootView;

    /**
     * The assignment attachment text view.
     */
    public final TextView assignmentAttachmentTextView;

    private ItemAssignmentFileBinding(
        LinearLayout linearLayout,
        TextView textView
    ) {
        this.rootView = linearLayout;
        this.assignmentAttachmentTextView = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemAssignmentFileBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemAssignmentFileBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so that bind receives the inflated root. A requested attach
        // then adds it to viewGroup, which must be non-null in that case.
        View view = layoutInflater.inflate(R.layout.item_assignment_file, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ItemAssignmentFileBinding bind(View view) {
        // Only one child is required, so no id variable is needed to name the failure. The root is
        // cast to LinearLayout only after that child is found.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.assignment_attachment_text_view);
        if (textView != null) {
            return new ItemAssignmentFileBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.assignment_attachment_text_view)));
    }
}
