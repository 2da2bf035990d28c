/*
 * Abstract data-binding type for R.layout.item_myteam_department_v2 that exposes three TextViews
 * and one plain View as final fields. The subclass finds these views in the inflated tree and
 * passes them through the constructor, which stores each one without further work. All inflate
 * overloads end in inflateInternal and both bind overloads end in ViewDataBinding.bind with that
 * layout id. The short forms use DataBindingUtil's default component.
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

public abstract class ItemMyteamDepartmentV2Binding extends ViewDataBinding {
  @NonNull
  public final TextView tvDepartmentManagerName;

  @NonNull
  public final TextView tvDepartmentName;

  @NonNull
  public final TextView tvPeopleCount;

  @NonNull
  public final View viewLevelDisplayColor;

  /**
   * Views arrive sorted by field name, which differs from their indices in the subclass's id
   * table, so the subclass's casts must follow this list.
   */
  protected ItemMyteamDepartmentV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDepartmentManagerName,
      TextView tvDepartmentName,
      TextView tvPeopleCount,
      View viewLevelDisplayColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDepartmentManagerName = tvDepartmentManagerName;
    this.tvDepartmentName = tvDepartmentName;
    this.tvPeopleCount = tvPeopleCount;
    this.viewLevelDisplayColor = viewLevelDisplayColor;
  }

  @NonNull
  public static ItemMyteamDepartmentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegating with the default component makes this overload behave like the deprecated one
    // called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyteamDepartmentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyteamDepartmentV2Binding>inflateInternal(inflater, R.layout.item_myteam_department_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyteamDepartmentV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyteamDepartmentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyteamDepartmentV2Binding>inflateInternal(inflater, R.layout.item_myteam_department_v2, null, false, component);
  }

  public static ItemMyteamDepartmentV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyteamDepartmentV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type.
    return (ItemMyteamDepartmentV2Binding)bind(component, view, R.layout.item_myteam_department_v2);
  }
}
