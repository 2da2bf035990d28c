/*
 * Binds the item_ta_view_leave_category_selector layout: a LinearLayout with two title TextViews
 * and two ObjectPicker views, one for leave type and one for time. inflate creates the layout and
 * passes it to bind, which resolves the four children in order, titles first and then pickers, and
 * throws naming the first id not found. The pickers are typed as ObjectPicker from the base
 * library, so the views under np_leave_type and np_time must be of that class for the assignments
 * to succeed.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.baselibrary.view.ObjectPicker;
import com.bramelor.tube.R;

public final class ItemTaViewLeaveCategorySelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView includeLeaveTitle;

  @NonNull
  public final TextView includeTimeTitle;

  @NonNull
  public final ObjectPicker npLeaveType;

  @NonNull
  public final ObjectPicker npTime;

  private ItemTaViewLeaveCategorySelectorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView includeLeaveTitle, @NonNull TextView includeTimeTitle,
      @NonNull ObjectPicker npLeaveType, @NonNull ObjectPicker npTime) {
    this.rootView = rootView;
    this.includeLeaveTitle = includeLeaveTitle;
    this.includeTimeTitle = includeTimeTitle;
    this.npLeaveType = npLeaveType;
    this.npTime = npTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaViewLeaveCategorySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaViewLeaveCategorySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below rather than by the inflater; a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_ta_view_leave_category_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaViewLeaveCategorySelectorBinding bind(@NonNull View rootView) {
    int id;
    // Only the first missing view is reported. For example, if both pickers are absent, the
    // message names np_leave_type and np_time is never searched.
    missingId: {
      id = R.id.include_leave_title;
      TextView includeLeaveTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeLeaveTitle == null) {
        break missingId;
      }

      id = R.id.include_time_title;
      TextView includeTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTimeTitle == null) {
        break missingId;
      }

      id = R.id.np_leave_type;
      ObjectPicker npLeaveType = ViewBindings.findChildViewById(rootView, id);
      if (npLeaveType == null) {
        break missingId;
      }

      id = R.id.np_time;
      ObjectPicker npTime = ViewBindings.findChildViewById(rootView, id);
      if (npTime == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; all four children have been found by this point.
      return new ItemTaViewLeaveCategorySelectorBinding((LinearLayout) rootView, includeLeaveTitle,
          includeTimeTitle, npLeaveType, npTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
