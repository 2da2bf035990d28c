/*
 * Wires a shift-cycle row holder to the views of its row: the constructor looks up the shift-time
 * and name text views by ID and stores them in the holder, and unbind sets both fields to null.
 */
package com.bramelor.tube.ta.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramelor.tube.R;

public class TASchedulingDepartmentInfoView$ShiftCycleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TASchedulingDepartmentInfoView.ShiftCycleAdapter.ViewHolder target;

  public TASchedulingDepartmentInfoView$ShiftCycleAdapter$ViewHolder_ViewBinding(
      TASchedulingDepartmentInfoView.ShiftCycleAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvShiftTime = Utils.findRequiredViewAsType(source, R.id.tv_shift_time, "field 'tvShiftTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    TASchedulingDepartmentInfoView.ShiftCycleAdapter.ViewHolder target = this.target;
    // Unbind works only once, because the first call nulls the stored target and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShiftTime = null;
    target.tvName = null;
  }
}
