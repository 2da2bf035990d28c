/*
 * Binds the item_ta_scheduling_bottom_shifts layout, a ConstraintLayout root wrapping one
 * AppCompatTextView, txtShifts. inflate builds the layout and passes it to bind, which looks up
 * txt_shifts and builds the holder, or otherwise throws a NullPointerException with that resource
 * name.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class ItemTaSchedulingBottomShiftsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtShifts;

  private ItemTaSchedulingBottomShiftsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView txtShifts) {
    this.rootView = rootView;
    this.txtShifts = txtShifts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaSchedulingBottomShiftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaSchedulingBottomShiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true it must be non-null,
    // since it receives addView below.
    View root = inflater.inflate(R.layout.item_ta_scheduling_bottom_shifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaSchedulingBottomShiftsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_shifts;
      // The view found under txt_shifts must be an AppCompatTextView or a subclass; a plain
      // TextView there would fail this assignment with ClassCastException.
      AppCompatTextView txtShifts = ViewBindings.findChildViewById(rootView, id);
      if (txtShifts == null) {
        break missingId;
      }

      return new ItemTaSchedulingBottomShiftsBinding((ConstraintLayout) rootView, txtShifts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
