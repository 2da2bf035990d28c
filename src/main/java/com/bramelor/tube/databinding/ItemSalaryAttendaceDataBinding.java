/*
 * Declares the data-bound holder for the item_salary_attendace_data layout: two AppCompatTextView
 * fields and a bindable SDAttendanceItem variable. ItemSalaryAttendaceDataBindingImpl supplies the
 * setter and the binding logic. Every inflate and bind overload passes this layout id to
 * ViewDataBinding. When no component is given, DataBindingUtil's default component is used.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.R;
import com.bramelor.tube.data.model.salary.SDAttendanceItem;

public abstract class ItemSalaryAttendaceDataBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView txtAmountPercent;

  @NonNull
  public final AppCompatTextView txtHour;

  /**
   * Set through the subclass setter. It is null until setItem is called, and getItem returns it as
   * stored.
   */
  @Bindable
  protected SDAttendanceItem mItem;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ItemSalaryAttendaceDataBindingImpl passes 0.
   */
  protected ItemSalaryAttendaceDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView txtAmountPercent, AppCompatTextView txtHour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtAmountPercent = txtAmountPercent;
    this.txtHour = txtHour;
  }

  /**
   * Implementations must accept null, store the item and schedule a rebind.
   */
  public abstract void setItem(@Nullable SDAttendanceItem item);

  @Nullable
  public SDAttendanceItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSalaryAttendaceDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSalaryAttendaceDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates this layout id, attaches according to attachToParent, and types the result as this
    // class.
    return ViewDataBinding.<ItemSalaryAttendaceDataBinding>inflateInternal(inflater, R.layout.item_salary_attendace_data, parent, attachToParent, component);
  }

  @NonNull
  public static ItemSalaryAttendaceDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSalaryAttendaceDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSalaryAttendaceDataBinding>inflateInternal(inflater, R.layout.item_salary_attendace_data, null, false, component);
  }

  public static ItemSalaryAttendaceDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSalaryAttendaceDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from item_salary_attendace_data, since the library bind is keyed by that
    // layout id before the cast.
    return (ItemSalaryAttendaceDataBinding)bind(component, view, R.layout.item_salary_attendace_data);
  }
}
