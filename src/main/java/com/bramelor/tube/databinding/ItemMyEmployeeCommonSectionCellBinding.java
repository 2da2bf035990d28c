/*
 * Abstract data-binding type for R.layout.item_my_employee_common_section_cell that holds direct
 * references to two TextViews and a separator View. Its constructor only stores the views the
 * subclass pulls from the inflated tree, so each field is set once and never changes. The inflate
 * and bind overloads all end in ViewDataBinding's inflateInternal or bind with the same layout id,
 * and the shorter ones fill in DataBindingUtil's default component.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.R;
import android.view.View;
import android.widget.TextView;

public abstract class ItemMyEmployeeCommonSectionCellBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDataTitle;

  @NonNull
  public final TextView tvDataValue;

  @NonNull
  public final View viewSeparator;

  /**
   * Parameters arrive in alphabetical field order, not in the order of the subclass's id table, so
   * the subclass must cast its mapped array entries to match this list.
   */
  protected ItemMyEmployeeCommonSectionCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDataTitle,
      TextView tvDataValue,
      View viewSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDataTitle = tvDataTitle;
    this.tvDataValue = tvDataValue;
    this.viewSeparator = viewSeparator;
  }

  @NonNull
  public static ItemMyEmployeeCommonSectionCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyEmployeeCommonSectionCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyEmployeeCommonSectionCellBinding>inflateInternal(inflater, R.layout.item_my_employee_common_section_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyEmployeeCommonSectionCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyEmployeeCommonSectionCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent returns a detached view, and the caller must attach it.
    return ViewDataBinding.<ItemMyEmployeeCommonSectionCellBinding>inflateInternal(inflater, R.layout.item_my_employee_common_section_cell, null, false, component);
  }

  public static ItemMyEmployeeCommonSectionCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyEmployeeCommonSectionCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base-typed result of ViewDataBinding.bind.
    return (ItemMyEmployeeCommonSectionCellBinding)bind(component, view, R.layout.item_my_employee_common_section_cell);
  }
}
