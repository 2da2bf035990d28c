/*
 * Holds an overtime group header's name text, a divider view and a spacer view, plus two bound
 * values: the header item and its position in the list. Static factories inflate
 * item_salary_overtime_header or attach to a view already inflated from it. Overloads without a
 * component argument forward with DataBindingUtil's default component. Both values are written
 * only through abstract setters that a subclass implements, while the getters just return the
 * stored fields.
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
import com.bramelor.tube.ui.salary.SDOvertimeHeaderItem;

public abstract class ItemSalaryOvertimeHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView txtOvertimeItemName;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vSpace;

  /**
   * An int field, so it reads 0 until setPosition is called; the Impl compares it against 0 to
   * decide both spacing views.
   */
  @Bindable
  protected int mPosition;

  /**
   * Null until setItem runs; it supplies only the header's item name.
   */
  @Bindable
  protected SDOvertimeHeaderItem mItem;

  /**
   * The three views are stored exactly as located in the inflated tree; vDivider and vSpace are
   * plain Views with no subtype.
   */
  protected ItemSalaryOvertimeHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView txtOvertimeItemName, View vDivider, View vSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtOvertimeItemName = txtOvertimeItemName;
    this.vDivider = vDivider;
    this.vSpace = vSpace;
  }

  /**
   * The caller passes the row's list position here, because the header alone does not know whether
   * it is first.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setItem(@Nullable SDOvertimeHeaderItem item);

  @Nullable
  public SDOvertimeHeaderItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSalaryOvertimeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSalaryOvertimeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Returns a binding around a newly inflated item_salary_overtime_header tree; attachToParent
    // follows LayoutInflater's meaning.
    return ViewDataBinding.<ItemSalaryOvertimeHeaderBinding>inflateInternal(inflater, R.layout.item_salary_overtime_header, parent, attachToParent, component);
  }

  @NonNull
  public static ItemSalaryOvertimeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSalaryOvertimeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent, so it stays detached until a caller adds it to a
    // container.
    return ViewDataBinding.<ItemSalaryOvertimeHeaderBinding>inflateInternal(inflater, R.layout.item_salary_overtime_header, null, false, component);
  }

  public static ItemSalaryOvertimeHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSalaryOvertimeHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view is the root of an item_salary_overtime_header layout.
    return (ItemSalaryOvertimeHeaderBinding)bind(component, view, R.layout.item_salary_overtime_header);
  }
}
