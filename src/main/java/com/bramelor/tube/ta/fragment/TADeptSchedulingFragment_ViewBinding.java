/*
 * Binds the department and employee selection views of TADeptSchedulingFragment to its fields, in
 * ButterKnife's generated style. The constructor lets the superclass bind the shared scheduling
 * views first, then looks up six more views by id; findRequiredViewAsType fails if an id is
 * missing or has a different type. unbind clears these fields before delegating to the superclass.
 */
package com.bramelor.tube.ta.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.bramelor.tube.R;

public class TADeptSchedulingFragment_ViewBinding extends TASchedulingFragment_ViewBinding {
  private TADeptSchedulingFragment target;

  @UiThread
  public TADeptSchedulingFragment_ViewBinding(TADeptSchedulingFragment target, View source) {
    super(target, source);

    this.target = target;

    target.selectDepartment = Utils.findRequiredViewAsType(source, R.id.select_department, "field 'selectDepartment'", Spinner.class);
    target.selectEmployee = Utils.findRequiredViewAsType(source, R.id.select_employee, "field 'selectEmployee'", Spinner.class);
    target.rlSelectEmployee = Utils.findRequiredViewAsType(source, R.id.rl_select_employee, "field 'rlSelectEmployee'", RelativeLayout.class);
    target.filterIcon = Utils.findRequiredViewAsType(source, R.id.filter_icon, "field 'filterIcon'", ImageView.class);
    target.llDeptPanel = Utils.findRequiredViewAsType(source, R.id.ll_dept_panel, "field 'llDeptPanel'", LinearLayout.class);
    target.viewDepartment = Utils.findRequiredViewAsType(source, R.id.viewDepartment, "field 'viewDepartment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TADeptSchedulingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail at the check above with
    // IllegalStateException.
    this.target = null;

    target.selectDepartment = null;
    target.selectEmployee = null;
    target.rlSelectEmployee = null;
    target.filterIcon = null;
    target.llDeptPanel = null;
    target.viewDepartment = null;

    super.unbind();
  }
}
