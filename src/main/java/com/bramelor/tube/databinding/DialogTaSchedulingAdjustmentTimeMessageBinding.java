/*
 * Gives typed access to the two TextViews, tv_end and tv_start, of the
 * dialog_ta_scheduling_adjustment_time_message layout under a LinearLayout root. bind resolves
 * both by id and throws, naming the first one not found.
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

public final class DialogTaSchedulingAdjustmentTimeMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvStart;

  private DialogTaSchedulingAdjustmentTimeMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEnd, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaSchedulingAdjustmentTimeMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaSchedulingAdjustmentTimeMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout's own root while using
    // parent's layout parameters. attachToParent true requires a non-null parent because addView
    // is called next.
    View root = inflater.inflate(R.layout.dialog_ta_scheduling_adjustment_time_message, parent,
          false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaSchedulingAdjustmentTimeMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_end is checked before tv_start, so with both absent the exception names tv_end.
      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      return new DialogTaSchedulingAdjustmentTimeMessageBinding((LinearLayout) rootView, tvEnd,
          tvStart);
    }
    // The int id is converted to its resource name so the NullPointerException message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
