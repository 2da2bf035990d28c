/*
 * Declares the binding type for the view_salary_detail_overall_overtime layout, exposing an
 * overtime RecyclerView and a label text view as final fields. Each inflate and bind overload
 * funnels into ViewDataBinding with this layout id, supplying DataBindingUtil's default component
 * when none is given. It then casts the binding the library creates for that id to this type.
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

public abstract class ViewSalaryDetailOverallOvertimeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvOvertime;

  @NonNull
  public final AppCompatTextView txtOverallOvertimeLabel;

  /**
   * Protected so that only subclasses build it, passing the local field count and both views
   * already found.
   */
  protected ViewSalaryDetailOverallOvertimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvOvertime, AppCompatTextView txtOverallOvertimeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvOvertime = rvOvertime;
    this.txtOverallOvertimeLabel = txtOverallOvertimeLabel;
  }

  @NonNull
  public static ViewSalaryDetailOverallOvertimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated component overload with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSalaryDetailOverallOvertimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, a non-null root is still used
    // for layout params.
    return ViewDataBinding.<ViewSalaryDetailOverallOvertimeBinding>inflateInternal(inflater, R.layout.view_salary_detail_overall_overtime, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSalaryDetailOverallOvertimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSalaryDetailOverallOvertimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSalaryDetailOverallOvertimeBinding>inflateInternal(inflater, R.layout.view_salary_detail_overall_overtime, null, false, component);
  }

  public static ViewSalaryDetailOverallOvertimeBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSalaryDetailOverallOvertimeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewSalaryDetailOverallOvertimeBinding)bind(component, view, R.layout.view_salary_detail_overall_overtime);
  }
}
