/*
 * Binds the header and list fields of the department info view to views found by ID in a source
 * view, and clears them on unbind. The one-argument constructor uses the view itself as the
 * source, and unbind can run only once.
 */
package com.bramelor.tube.ta.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramelor.baselibrary.view.WrapContentListView;
import com.bramelor.tube.R;

public class TASchedulingDepartmentInfoView_ViewBinding implements Unbinder {
  private TASchedulingDepartmentInfoView target;

  public TASchedulingDepartmentInfoView_ViewBinding(TASchedulingDepartmentInfoView target) {
    this(target, target);
  }

  public TASchedulingDepartmentInfoView_ViewBinding(TASchedulingDepartmentInfoView target,
      View source) {
    this.target = target;

    target.tvShift = Utils.findRequiredViewAsType(source, R.id.tv_shift, "field 'tvShift'", TextView.class);
    target.tvShiftAmount = Utils.findRequiredViewAsType(source, R.id.tv_shift_amount, "field 'tvShiftAmount'", TextView.class);
    // Found as a plain View without a type check, which matches the View type of the field.
    target.rlShiftEmployeesType = Utils.findRequiredView(source, R.id.view_shift_employees_type, "field 'rlShiftEmployeesType'");
    target.glShift = Utils.findRequiredViewAsType(source, R.id.gl_shift, "field 'glShift'", WrapContentListView.class);
  }

  @Override
  public void unbind() {
    TASchedulingDepartmentInfoView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShift = null;
    target.tvShiftAmount = null;
    target.rlShiftEmployeesType = null;
    target.glShift = null;
  }
}
