/*
 * Holds direct references to the six child views of the item_assignment layout, so callers can
 * fill a row without repeated lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up each required child by ID in a fixed order. It either builds the
 * binding or throws, naming the first ID it could not find. The root must be a RelativeLayout,
 * because bind casts it to one, and getRoot returns that same view.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class ItemAssignmentBinding implements ViewBinding {
    /**
     * The root view.
     */
    private final RelativeLayout rootView;

    /**
     * The bottom line.
     */
    public final View bottomLine;

    /**
     * The indicator view.
     */
    public final View indicatorView;

    /**
     * The tv assignment content.
     */
    public final TextView tvAssignmentContent;

    /**
     * The tv assignment date.
     */
    public final TextView tvAssignmentDate;

    /**
     * The tv assignment status.
     */
    public final TextView tvAssignmentStatus;

    /**
     * The tv assignment title.
     */
    public final TextView tvAssignmentTitle;

    private ItemAssignmentBinding(
        RelativeLayout rootView,
        View bottomLine,
        View indicatorView,
        TextView tvAssignmentContent,
        TextView tvAssignmentDate,
        TextView tvAssignmentStatus,
        TextView tvAssignmentTitle
    ) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.indicatorView = indicatorView;
        this.tvAssignmentContent = tvAssignmentContent;
        this.tvAssignmentDate = tvAssignmentDate;
        this.tvAssignmentStatus = tvAssignmentStatus;
        this.tvAssignmentTitle = tvAssignmentTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so no parent layout params are applied and the returned root is
     * detached. The caller must add getRoot to a container itself.
     */
    public static ItemAssignmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemAssignmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false here, so the parent only supplies layout params and the inflated
        // item root, not the parent, reaches bind. If attachToParent is true and viewGroup is
        // null, addView throws a NullPointerException.
        View view = layoutInflater.inflate(R.layout.item_assignment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ItemAssignmentBinding bind(View view) {
        // id records the child currently being looked up. Each successful lookup advances it to
        // the next ID, so a failed lookup leaves it naming exactly the missing view.
        int id = R.id.bottom_line;
        View bottom_line = ViewBindings.findChildViewById(view, R.id.bottom_line);
        if (bottom_line != null) {
            id = R.id.indicator_view;
            View indicator_view = ViewBindings.findChildViewById(view, R.id.indicator_view);
            if (indicator_view != null) {
                id = R.id.tv_assignment_content;
                TextView tv_assignment_content = (TextView) ViewBindings.findChildViewById(view, R.id.tv_assignment_content);
                if (tv_assignment_content != null) {
                    id = R.id.tv_assignment_date;
                    TextView tv_assignment_date = (TextView) ViewBindings.findChildViewById(view, R.id.tv_assignment_date);
                    if (tv_assignment_date != null) {
                        id = R.id.tv_assignment_status;
                        TextView tv_assignment_status = (TextView) ViewBindings.findChildViewById(view, R.id.tv_assignment_status);
                        if (tv_assignment_status != null) {
                            id = R.id.tv_assignment_title;
                            TextView tv_assignment_title = (TextView) ViewBindings.findChildViewById(view, R.id.tv_assignment_title);
                            if (tv_assignment_title != null) {
                                // Reached only when all six children were found. The root cast
                                // throws a ClassCastException if the bound view is not a
                                // RelativeLayout.
                                return new ItemAssignmentBinding((RelativeLayout) view, bottom_line, indicator_view, tv_assignment_content, tv_assignment_date, tv_assignment_status, tv_assignment_title);
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout lacking indicator_view stops at the second check with id still
        // equal to R.id.indicator_view, so the message carries that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
