/*
 * Binds the views of the item_ta_fragment_leave_type_unused_detail_dialog layout: a LinearLayout
 * root with three TextViews, one of them held in a button-named field. inflate builds the layout
 * and passes it to bind, which finds btnApplyPostponed, duration_text_view and value_text_view in
 * that order and wraps them with the root. If any is absent, bind throws a NullPointerException
 * carrying the resource name of the first missing id.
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

import com.bramelor.tube.R;

public final class ItemTaFragmentLeaveTypeUnusedDetailDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnApplyPostponed;

  @NonNull
  public final TextView durationTextView;

  @NonNull
  public final TextView valueTextView;

  private ItemTaFragmentLeaveTypeUnusedDetailDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnApplyPostponed, @NonNull TextView durationTextView,
      @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.btnApplyPostponed = btnApplyPostponed;
    this.durationTextView = durationTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaFragmentLeaveTypeUnusedDetailDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaFragmentLeaveTypeUnusedDetailDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The view is added manually below, so here
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.item_ta_fragment_leave_type_unused_detail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaFragmentLeaveTypeUnusedDetailDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The view with this id must be a TextView or a subclass, because the generic lookup's
      // result is cast at this assignment.
      id = R.id.btnApplyPostponed;
      TextView btnApplyPostponed = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyPostponed == null) {
        break missingId;
      }

      id = R.id.duration_text_view;
      TextView durationTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationTextView == null) {
        break missingId;
      }

      id = R.id.value_text_view;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      return new ItemTaFragmentLeaveTypeUnusedDetailDialogBinding((LinearLayout) rootView,
          btnApplyPostponed, durationTextView, valueTextView);
    }
    // getResourceName turns the int id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
