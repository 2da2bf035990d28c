/*
 * Binds the item_ta_scheduling_shifts layout, a ConstraintLayout with a colour image,
 * imgShiftsColor, beside a txtShifts text view. inflate creates the layout and calls bind, which
 * finds img_shifts_color first and txt_shifts second, then returns the holder. If either is
 * absent, bind throws a NullPointerException naming the first id not found, so both public fields
 * are non-null on any returned instance.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class ItemTaSchedulingShiftsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgShiftsColor;

  @NonNull
  public final AppCompatTextView txtShifts;

  private ItemTaSchedulingShiftsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgShiftsColor, @NonNull AppCompatTextView txtShifts) {
    this.rootView = rootView;
    this.imgShiftsColor = imgShiftsColor;
    this.txtShifts = txtShifts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaSchedulingShiftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaSchedulingShiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching is done by addView below and needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_ta_scheduling_shifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaSchedulingShiftsBinding bind(@NonNull View rootView) {
    int id;
    // A missing image breaks before txt_shifts is searched, so the message names img_shifts_color
    // even when both views are absent.
    missingId: {
      id = R.id.img_shifts_color;
      AppCompatImageView imgShiftsColor = ViewBindings.findChildViewById(rootView, id);
      if (imgShiftsColor == null) {
        break missingId;
      }

      id = R.id.txt_shifts;
      AppCompatTextView txtShifts = ViewBindings.findChildViewById(rootView, id);
      if (txtShifts == null) {
        break missingId;
      }

      return new ItemTaSchedulingShiftsBinding((ConstraintLayout) rootView, imgShiftsColor,
          txtShifts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
