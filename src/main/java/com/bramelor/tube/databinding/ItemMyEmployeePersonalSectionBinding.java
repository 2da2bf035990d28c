/*
 * Abstract data-binding type for R.layout.item_my_employee_personal_section that keeps direct
 * references to five views: a LinearLayout, an ImageView, a ConstraintLayout and two TextViews.
 * The constructor takes them in alphabetical field order and stores each once, so callers read
 * them as final fields instead of looking them up by id. Every inflate overload resolves to
 * inflateInternal and every bind overload to ViewDataBinding.bind with the same layout id. The
 * shorter forms fill in DataBindingUtil's default component.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ItemMyEmployeePersonalSectionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dataContainer;

  @NonNull
  public final ImageView imgRightArrow;

  @NonNull
  public final ConstraintLayout topRoot;

  @NonNull
  public final TextView tvDataTypeTitle;

  @NonNull
  public final TextView tvEmptyTip;

  protected ItemMyEmployeePersonalSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dataContainer,
      ImageView imgRightArrow,
      ConstraintLayout topRoot,
      TextView tvDataTypeTitle,
      TextView tvEmptyTip) {
    // The field count passed up is how many observables the binding can track; the subclass
    // supplies 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.dataContainer = dataContainer;
    this.imgRightArrow = imgRightArrow;
    this.topRoot = topRoot;
    this.tvDataTypeTitle = tvDataTypeTitle;
    this.tvEmptyTip = tvEmptyTip;
  }

  @NonNull
  public static ItemMyEmployeePersonalSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyEmployeePersonalSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root only
    // supplies layout parameters for the new view.
    return ViewDataBinding.<ItemMyEmployeePersonalSectionBinding>inflateInternal(inflater, R.layout.item_my_employee_personal_section, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyEmployeePersonalSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyEmployeePersonalSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyEmployeePersonalSectionBinding>inflateInternal(inflater, R.layout.item_my_employee_personal_section, null, false, component);
  }

  public static ItemMyEmployeePersonalSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyEmployeePersonalSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base-typed result.
    return (ItemMyEmployeePersonalSectionBinding)bind(component, view, R.layout.item_my_employee_personal_section);
  }
}
