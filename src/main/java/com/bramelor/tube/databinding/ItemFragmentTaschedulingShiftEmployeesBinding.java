/*
 * Wraps the item_fragment_tascheduling_shift_employees layout: a LinearLayout root with two
 * required TextViews, a name view and a shift time view. bind looks them up in that order within a
 * labelled block and throws naming the first missing ID; inflate creates the tree and delegates to
 * bind.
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

public final class ItemFragmentTaschedulingShiftEmployeesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView tvShiftTime;

  private ItemFragmentTaschedulingShiftEmployeesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameTextView, @NonNull TextView tvShiftTime) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
    this.tvShiftTime = tvShiftTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentTaschedulingShiftEmployeesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentTaschedulingShiftEmployeesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fragment_tascheduling_shift_employees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentTaschedulingShiftEmployeesBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one is reported by its resource name.
    int id;
    missingId: {
      // The name view is searched first. If it is missing, the time view is never looked up, and
      // the error names R.id.name_text_view even when both are absent.
      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // Overwriting id before this lookup is what lets a failure here report tv_shift_time instead
      // of the earlier name view's ID.
      id = R.id.tv_shift_time;
      TextView tvShiftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftTime == null) {
        break missingId;
      }

      // Both children were found, but the cast of the root to LinearLayout can still throw
      // ClassCastException if the view passed in has another type.
      return new ItemFragmentTaschedulingShiftEmployeesBinding((LinearLayout) rootView, nameTextView,
          tvShiftTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
