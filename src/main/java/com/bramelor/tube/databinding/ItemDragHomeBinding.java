/*
 * Declares the data-binding holder for item_drag_home: an abstract ViewDataBinding with an icon
 * view, a name view and a bindable DragModuleData variable whose setter ItemDragHomeBindingImpl
 * supplies. The static inflate and bind overloads route through ViewDataBinding, using either
 * DataBindingUtil's default component or one the caller passes, and cast the result to this type.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.R;
import com.bramelor.tube.data.model.home.DragModuleData;

public abstract class ItemDragHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatTextView txtName;

  @Bindable
  protected DragModuleData mModuleData;

  /**
   * _localFieldCount tells the base class how many observable fields to track;
   * ItemDragHomeBindingImpl passes 0.
   */
  protected ItemDragHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgIcon, AppCompatTextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.txtName = txtName;
  }

  public abstract void setModuleData(@Nullable DragModuleData moduleData);

  @Nullable
  public DragModuleData getModuleData() {
    return mModuleData;
  }

  @NonNull
  public static ItemDragHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component-taking overload, so every inflate path ends in inflateInternal
    // with the same layout ID.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDragHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDragHomeBinding>inflateInternal(inflater, R.layout.item_drag_home, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDragHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDragHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDragHomeBinding>inflateInternal(inflater, R.layout.item_drag_home, null, false, component);
  }

  public static ItemDragHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDragHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind maps the view against the item_drag_home layout ID, and the result is
    // cast to this type.
    return (ItemDragHomeBinding)bind(component, view, R.layout.item_drag_home);
  }
}
