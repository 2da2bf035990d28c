package com.bramelor.tube.ta.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramelor.tube.R;

/**
 * Binds the single text view by id. It throws if the layout lacks it or it is not a TextView.
 */
public class TASchedulingShiftsBottomAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TASchedulingShiftsBottomAdapter.ViewHolder target;

  public TASchedulingShiftsBottomAdapter$ViewHolder_ViewBinding(
      TASchedulingShiftsBottomAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvShifts = Utils.findRequiredViewAsType(source, R.id.txt_shifts, "field 'tvShifts'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TASchedulingShiftsBottomAdapter.ViewHolder target = this.target;
    // Unbinding twice throws. The field is then cleared so the holder drops its view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShifts = null;
  }
}
