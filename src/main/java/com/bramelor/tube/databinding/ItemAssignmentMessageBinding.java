/*
 * Binds the item_assignment_message layout: a RelativeLayout root with two TextViews and one
 * LinearLayout container, each looked up by ID. inflate builds the view tree and delegates to
 * bind. bind checks the three children in order and throws on the first one missing, naming it by
 * its resource name.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class ItemAssignmentMessageBinding implements ViewBinding {
    /**
     * The root view.
     */
    private final RelativeLayout rootView;

    /**
     * The tv assignment message date.
     */
    public final TextView tvAssignmentMessageDate;

    /**
     * The tv assignment message message.
     */
    public final TextView tvAssignmentMessageMessage;

    /**
     * The update records attachments linear layout.
     */
    public final LinearLayout updateRecordsAttachmentsLinearLayout;

    private ItemAssignmentMessageBinding(
        RelativeLayout rootView,
        TextView tvAssignmentMessageDate,
        TextView tvAssignmentMessageMessage,
        LinearLayout updateRecordsAttachmentsLinearLayout
    ) {
        this.rootView = rootView;
        this.tvAssignmentMessageDate = tvAssignmentMessageDate;
        this.tvAssignmentMessageMessage = tvAssignmentMessageMessage;
        this.updateRecordsAttachmentsLinearLayout = updateRecordsAttachmentsLinearLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ItemAssignmentMessageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflating without attaching means bind gets the item's own root. Attaching afterwards, when
     * requested, keeps that root as the result rather than the parent.
     */
    public static ItemAssignmentMessageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.item_assignment_message, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ItemAssignmentMessageBinding bind(View view) {
        // id starts at the first lookup and is advanced before each later one. For example, if
        // tv_assignment_message_message is absent, id is left at that ID and the exception names
        // it.
        int id = R.id.tv_assignment_message_date;
        TextView tv_assignment_message_date = (TextView) ViewBindings.findChildViewById(view, R.id.tv_assignment_message_date);
        if (tv_assignment_message_date != null) {
            id = R.id.tv_assignment_message_message;
            TextView tv_assignment_message_message = (TextView) ViewBindings.findChildViewById(view, R.id.tv_assignment_message_message);
            if (tv_assignment_message_message != null) {
                id = R.id.update_records_attachments_linear_layout;
                // A view of another type under this ID causes a ClassCastException rather than the
                // NullPointerException below.
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.update_records_attachments_linear_layout);
                if (linearLayout != null) {
                    // The root is cast to RelativeLayout here, so the view passed to bind must be
                    // that type.
                    return new ItemAssignmentMessageBinding((RelativeLayout) view, tv_assignment_message_date, tv_assignment_message_message, linearLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
