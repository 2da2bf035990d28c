/*
 * Declares the binding type for the view_salary_detail_attendance_data layout, exposing its
 * RecyclerView and overtime label text view as final fields. Each static inflate and bind overload
 * funnels into ViewDataBinding with this layout id, filling in DataBindingUtil's default component
 * when none is given. The concrete subclass is what the data binding library builds for that id,
 * so the casts here rely on the layout mapping to this type.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bramelor.tube.R;

public abstract class ViewSalaryDetailAttendanceDataBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvAttendanceData;

  @NonNull
  public final AppCompatTextView txtOverallOvertimeLabel;

  /**
   * Only subclasses build instances; the local field count and both views are handed in already
   * resolved.
   */
  protected ViewSalaryDetailAttendanceDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvAttendanceData,
      AppCompatTextView txtOverallOvertimeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAttendanceData = rvAttendanceData;
    this.txtOverallOvertimeLabel = txtOverallOvertimeLabel;
  }

  @NonNull
  public static ViewSalaryDetailAttendanceDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSalaryDetailAttendanceDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root, and the layout id ties the result
    // to this binding type.
    return ViewDataBinding.<ViewSalaryDetailAttendanceDataBinding>inflateInternal(inflater, R.layout.view_salary_detail_attendance_data, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSalaryDetailAttendanceDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSalaryDetailAttendanceDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the tree is inflated detached.
    return ViewDataBinding.<ViewSalaryDetailAttendanceDataBinding>inflateInternal(inflater, R.layout.view_salary_detail_attendance_data, null, false, component);
  }

  public static ViewSalaryDetailAttendanceDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSalaryDetailAttendanceDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewSalaryDetailAttendanceDataBinding)bind(component, view, R.layout.view_salary_detail_attendance_data);
  }
}
