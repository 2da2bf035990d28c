/*
 * Connects the fragment's two annotated fields to views in the inflated layout and clears them
 * again. The constructor looks each id up in the source view and checks its type, failing if a
 * view is missing. unbind nulls both fields and can succeed only once.
 */
package com.bramelor.tube.ta.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramelor.tube.R;
import com.bramelor.tube.ta.view.TADepartmentAttendanceSelectorView;
import com.bramelor.tube.view.BaseDatePickerFormFieldView;

public class TADepartmentAttendanceFilterFragment_ViewBinding implements Unbinder {
  private TADepartmentAttendanceFilterFragment target;

  @UiThread
  public TADepartmentAttendanceFilterFragment_ViewBinding(TADepartmentAttendanceFilterFragment target,
      View source) {
    this.target = target;

    target.mFieldDepartmentView = Utils.findRequiredViewAsType(source, R.id.field_department, "field 'mFieldDepartmentView'", TADepartmentAttendanceSelectorView.class);
    target.mFieldDateView = Utils.findRequiredViewAsType(source, R.id.field_date, "field 'mFieldDateView'", BaseDatePickerFormFieldView.class);
  }

  @Override
  public void unbind() {
    TADepartmentAttendanceFilterFragment target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFieldDepartmentView = null;
    target.mFieldDateView = null;
  }
}
