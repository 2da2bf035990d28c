/*
 * Holds typed references to the date field and the department selector of the
 * fragment_ta_department_attendance_filter layout. inflate builds the view tree and passes it to
 * bind, which finds both children by id. bind returns an instance only when both exist, and
 * otherwise throws NullPointerException naming the missing id.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;
import com.bramelor.tube.ta.view.TADepartmentAttendanceSelectorView;
import com.bramelor.tube.view.BaseDatePickerFormFieldView;

public final class FragmentTaDepartmentAttendanceFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseDatePickerFormFieldView fieldDate;

  @NonNull
  public final TADepartmentAttendanceSelectorView fieldDepartment;

  private FragmentTaDepartmentAttendanceFilterBinding(@NonNull LinearLayout rootView,
      @NonNull BaseDatePickerFormFieldView fieldDate,
      @NonNull TADepartmentAttendanceSelectorView fieldDepartment) {
    this.rootView = rootView;
    this.fieldDate = fieldDate;
    this.fieldDepartment = fieldDepartment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaDepartmentAttendanceFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaDepartmentAttendanceFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is added to parent by hand below, so
    // a null parent combined with false stays legal.
    View root = inflater.inflate(R.layout.fragment_ta_department_attendance_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaDepartmentAttendanceFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run date first, then department. If both are missing, only the date id is reported,
    // because the block is left at the first null.
    missingId: {
      id = R.id.field_date;
      BaseDatePickerFormFieldView fieldDate = ViewBindings.findChildViewById(rootView, id);
      if (fieldDate == null) {
        break missingId;
      }

      id = R.id.field_department;
      TADepartmentAttendanceSelectorView fieldDepartment = ViewBindings.findChildViewById(rootView, id);
      if (fieldDepartment == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top view has another type fails here
      // with ClassCastException.
      return new FragmentTaDepartmentAttendanceFilterBinding((LinearLayout) rootView, fieldDate,
          fieldDepartment);
    }
    // Converts the id of the failed lookup into its resource name so the exception identifies
    // which child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
