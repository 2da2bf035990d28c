/*
 * Declares the data binding for item_home: three views (an icon, a name and an unread text) plus
 * two bindable variables, a HomeViewModel and a ModuleData. The setters are abstract while the
 * getters read the protected fields, so a subclass must store the values there for the getters to
 * return them. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_home, and the non-deprecated ones supply
 * DataBindingUtil's default component.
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
import com.bramelor.tube.data.model.home.ModuleData;
import com.bramelor.tube.ui.home.HomeViewModel;

public abstract class ItemHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final AppCompatTextView txtUnread;

  /**
   * Starts as null, and getViewmodel returns it as is, so it reflects only what the setter
   * implementation stores.
   */
  @Bindable
  protected HomeViewModel mViewmodel;

  @Bindable
  protected ModuleData mModuleData;

  protected ItemHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgIcon, AppCompatTextView txtName, AppCompatTextView txtUnread) {
    // _localFieldCount is passed straight to ViewDataBinding, which sizes its tracking of
    // observable local fields by it.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.txtName = txtName;
    this.txtUnread = txtUnread;
  }

  public abstract void setViewmodel(@Nullable HomeViewModel viewmodel);

  @Nullable
  public HomeViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setModuleData(@Nullable ModuleData moduleData);

  @Nullable
  public ModuleData getModuleData() {
    return mModuleData;
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeBinding>inflateInternal(inflater, R.layout.item_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeBinding>inflateInternal(inflater, R.layout.item_home, null, false, component);
  }

  @NonNull
  public static ItemHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view against the item_home layout, then casts the result to
    // ItemHomeBinding; component may be null.
    return (ItemHomeBinding)bind(component, view, R.layout.item_home);
  }
}
