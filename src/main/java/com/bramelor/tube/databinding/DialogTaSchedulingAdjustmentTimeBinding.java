/*
 * Gives typed access to the two TimePickers, tp_end and tp_start, in the
 * dialog_ta_scheduling_adjustment_time layout under a LinearLayout root. bind resolves both by id
 * and either returns the holder or throws for the first one not found.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class DialogTaSchedulingAdjustmentTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TimePicker tpEnd;

  @NonNull
  public final TimePicker tpStart;

  private DialogTaSchedulingAdjustmentTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TimePicker tpEnd, @NonNull TimePicker tpStart) {
    this.rootView = rootView;
    this.tpEnd = tpEnd;
    this.tpStart = tpStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaSchedulingAdjustmentTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaSchedulingAdjustmentTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the layout root comes back for bind while still taking parent's
    // layout parameters. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ta_scheduling_adjustment_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaSchedulingAdjustmentTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tp_end is resolved before tp_start, so when both are absent the message names tp_end.
      id = R.id.tp_end;
      TimePicker tpEnd = ViewBindings.findChildViewById(rootView, id);
      if (tpEnd == null) {
        break missingId;
      }

      id = R.id.tp_start;
      TimePicker tpStart = ViewBindings.findChildViewById(rootView, id);
      if (tpStart == null) {
        break missingId;
      }

      // Arguments follow the constructor's order: end picker first, then start.
      return new DialogTaSchedulingAdjustmentTimeBinding((LinearLayout) rootView, tpEnd, tpStart);
    }
    // Reached only through a break. id still holds the failing lookup and is turned into its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
