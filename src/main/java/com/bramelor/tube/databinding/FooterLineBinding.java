/*
 * Declares the abstract data-binding type for the footer_line layout, which exposes one view,
 * vFooter. Every inflate and bind overload ends in a ViewDataBinding helper that is given
 * R.layout.footer_line. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Because the class is abstract, the instances those
 * helpers return are always of a concrete subclass.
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

public abstract class FooterLineBinding extends ViewDataBinding {
  @NonNull
  public final View vFooter;

  protected FooterLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View vFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vFooter = vFooter;
  }

  @NonNull
  public static FooterLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FooterLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates footer_line into root and attaches it only when attachToRoot is
    // true. It then returns the binding for that layout, typed as FooterLineBinding.
    return ViewDataBinding.<FooterLineBinding>inflateInternal(inflater, R.layout.footer_line, root, attachToRoot, component);
  }

  @NonNull
  public static FooterLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FooterLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attach set to false, so the view is created detached and without
    // parent-derived layout params.
    return ViewDataBinding.<FooterLineBinding>inflateInternal(inflater, R.layout.footer_line, null, false, component);
  }

  public static FooterLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FooterLineBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already inflated from footer_line. The cast relies on that
    // layout ID mapping to this type.
    return (FooterLineBinding)bind(component, view, R.layout.footer_line);
  }
}
