/*
 * Inflates the "all check" row and binds its root ConstraintLayout, a confirm ImageView and a
 * TextView. bind looks up the two child ids in a fixed order and stops at the first one missing,
 * throwing an exception that names it.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class BatchClockAllcheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, kept under its own name.
   */
  @NonNull
  public final ConstraintLayout clAllCheck;

  @NonNull
  public final ImageView ivBatchAllConfirm;

  @NonNull
  public final TextView tvAllcheck;

  private BatchClockAllcheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAllCheck, @NonNull ImageView ivBatchAllConfirm,
      @NonNull TextView tvAllcheck) {
    this.rootView = rootView;
    this.clAllCheck = clAllCheck;
    this.ivBatchAllConfirm = ivBatchAllConfirm;
    this.tvAllcheck = tvAllcheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchClockAllcheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchClockAllcheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by hand when requested; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.batch_clock_allcheck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchClockAllcheckBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, so when both views are missing the error names iv_batch_all_confirm,
    // the first one checked.
    missingId: {
      // No lookup is needed because the root doubles as clAllCheck; a root of another type throws
      // ClassCastException here, before any id check.
      ConstraintLayout clAllCheck = (ConstraintLayout) rootView;

      id = R.id.iv_batch_all_confirm;
      ImageView ivBatchAllConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivBatchAllConfirm == null) {
        break missingId;
      }

      id = R.id.tv_allcheck;
      TextView tvAllcheck = ViewBindings.findChildViewById(rootView, id);
      if (tvAllcheck == null) {
        break missingId;
      }

      return new BatchClockAllcheckBinding((ConstraintLayout) rootView, clAllCheck, ivBatchAllConfirm,
          tvAllcheck);
    }
    // Reached only through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
