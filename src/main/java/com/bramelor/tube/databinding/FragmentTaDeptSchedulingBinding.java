/*
 * Holds typed references to the filter icon, department panel, employee row and the two spinners
 * of the fragment_ta_dept_scheduling layout. Instances come only from bind, which is reached from
 * either inflate overload or called directly on an existing view. It succeeds only when all five
 * children are found under the root.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class FragmentTaDeptSchedulingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final LinearLayout llDeptPanel;

  @NonNull
  public final RelativeLayout rlSelectEmployee;

  @NonNull
  public final Spinner selectDepartment;

  @NonNull
  public final Spinner selectEmployee;

  private FragmentTaDeptSchedulingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView filterIcon, @NonNull LinearLayout llDeptPanel,
      @NonNull RelativeLayout rlSelectEmployee, @NonNull Spinner selectDepartment,
      @NonNull Spinner selectEmployee) {
    this.rootView = rootView;
    this.filterIcon = filterIcon;
    this.llDeptPanel = llDeptPanel;
    this.rlSelectEmployee = rlSelectEmployee;
    this.selectDepartment = selectDepartment;
    this.selectEmployee = selectEmployee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaDeptSchedulingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached and no parent layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaDeptSchedulingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so that bind sees the layout's
    // own root rather than the parent. A true flag with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.fragment_ta_dept_scheduling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaDeptSchedulingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Five lookups run in a fixed order, each storing its id first. Example: if filter_icon and
    // ll_dept_panel are present but rl_select_employee is absent, the block is left at the third
    // check with id still equal to R.id.rl_select_employee, and that name goes into the exception.
    missingId: {
      id = R.id.filter_icon;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.ll_dept_panel;
      LinearLayout llDeptPanel = ViewBindings.findChildViewById(rootView, id);
      if (llDeptPanel == null) {
        break missingId;
      }

      id = R.id.rl_select_employee;
      RelativeLayout rlSelectEmployee = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectEmployee == null) {
        break missingId;
      }

      id = R.id.select_department;
      Spinner selectDepartment = ViewBindings.findChildViewById(rootView, id);
      if (selectDepartment == null) {
        break missingId;
      }

      id = R.id.select_employee;
      Spinner selectEmployee = ViewBindings.findChildViewById(rootView, id);
      if (selectEmployee == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view, so no field of the new instance is null.
      return new FragmentTaDeptSchedulingBinding((LinearLayout) rootView, filterIcon, llDeptPanel,
          rlSelectEmployee, selectDepartment, selectEmployee);
    }
    // Message is the fixed prefix plus the resource name of the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
