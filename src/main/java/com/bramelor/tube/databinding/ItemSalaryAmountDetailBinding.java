/*
 * Declares the data-bound holder for the item_salary_amount_detail layout: two AppCompatTextView
 * fields plus a bindable SalaryAmountDetail variable. ItemSalaryAmountDetailBindingImpl supplies
 * the setter and the binding logic. Every static inflate and bind overload funnels into
 * ViewDataBinding with this layout id. When the caller passes no component, DataBindingUtil's
 * default component is used.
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
import com.bramelor.tube.data.model.salary.SalaryAmountDetail;

public abstract class ItemSalaryAmountDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView txtMoney;

  @NonNull
  public final AppCompatTextView txtName;

  /**
   * Written by the subclass setter. It stays null until setSalaryAmountDetail is called, and the
   * getter returns it unchanged.
   */
  @Bindable
  protected SalaryAmountDetail mSalaryAmountDetail;

  /**
   * _localFieldCount is the number of observable fields a subclass tracks;
   * ItemSalaryAmountDetailBindingImpl passes 0.
   */
  protected ItemSalaryAmountDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView txtMoney, AppCompatTextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtMoney = txtMoney;
    this.txtName = txtName;
  }

  /**
   * Implementations must accept null, store the value and schedule a rebind.
   */
  public abstract void setSalaryAmountDetail(@Nullable SalaryAmountDetail salaryAmountDetail);

  @Nullable
  public SalaryAmountDetail getSalaryAmountDetail() {
    return mSalaryAmountDetail;
  }

  @NonNull
  public static ItemSalaryAmountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSalaryAmountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent decides whether the new root is added to parent. The layout id picks what is
    // inflated, and the result is typed as this class.
    return ViewDataBinding.<ItemSalaryAmountDetailBinding>inflateInternal(inflater, R.layout.item_salary_amount_detail, parent, attachToParent, component);
  }

  @NonNull
  public static ItemSalaryAmountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSalaryAmountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSalaryAmountDetailBinding>inflateInternal(inflater, R.layout.item_salary_amount_detail, null, false, component);
  }

  public static ItemSalaryAmountDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSalaryAmountDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from item_salary_amount_detail; the library bind is keyed by that layout
    // id and its result is cast to this class.
    return (ItemSalaryAmountDetailBinding)bind(component, view, R.layout.item_salary_amount_detail);
  }
}
