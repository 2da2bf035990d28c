/*
 * Holds the two text views of an overtime detail row together with the row item that feeds them,
 * and offers static factories that either inflate the item_salary_overtime_detail layout or attach
 * to a view already inflated from it. Every overload without a component argument fetches
 * DataBindingUtil's default component and forwards to the overload that takes one. That overload
 * hands the layout id to ViewDataBinding, which creates the concrete binding. The item is stored
 * only through the abstract setItem, which a subclass implements, while getItem just reads the
 * stored field.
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
import com.bramelor.tube.ui.salary.SDOvertimeDetailItem;

public abstract class ItemSalaryOvertimeDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView txtAmountPercent;

  @NonNull
  public final AppCompatTextView txtHour;

  /**
   * Written only by a subclass's setItem, so it stays null until setItem runs; it is the source
   * both text views are filled from.
   */
  @Bindable
  protected SDOvertimeDetailItem mItem;

  /**
   * The views arrive already located in the inflated tree, so this constructor only stores them;
   * _localFieldCount goes straight to ViewDataBinding unchanged.
   */
  protected ItemSalaryOvertimeDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView txtAmountPercent, AppCompatTextView txtHour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtAmountPercent = txtAmountPercent;
    this.txtHour = txtHour;
  }

  public abstract void setItem(@Nullable SDOvertimeDetailItem item);

  @Nullable
  public SDOvertimeDetailItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSalaryOvertimeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component so callers need not pass one; attachToParent keeps its usual
    // LayoutInflater meaning of adding the root to parent right away.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSalaryOvertimeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Returns the binding typed for this layout, built around a newly inflated
    // item_salary_overtime_detail tree.
    return ViewDataBinding.<ItemSalaryOvertimeDetailBinding>inflateInternal(inflater, R.layout.item_salary_overtime_detail, parent, attachToParent, component);
  }

  @NonNull
  public static ItemSalaryOvertimeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSalaryOvertimeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root is inflated detached, so the parent's layout
    // parameters are not applied until the caller adds it to a container.
    return ViewDataBinding.<ItemSalaryOvertimeDetailBinding>inflateInternal(inflater, R.layout.item_salary_overtime_detail, null, false, component);
  }

  public static ItemSalaryOvertimeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSalaryOvertimeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an item_salary_overtime_detail layout, so the
    // binding returned for it has this type.
    return (ItemSalaryOvertimeDetailBinding)bind(component, view, R.layout.item_salary_overtime_detail);
  }
}
