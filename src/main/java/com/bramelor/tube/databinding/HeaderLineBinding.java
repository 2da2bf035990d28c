/*
 * Abstract data-binding type for R.layout.header_line that exposes no child views and no
 * variables. Every inflate overload funnels into ViewDataBinding.inflateInternal with that layout
 * id, and both bind overloads funnel into ViewDataBinding.bind. The shorter forms only supply
 * DataBindingUtil's default component.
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

public abstract class HeaderLineBinding extends ViewDataBinding {
  /**
   * The local field count is how many observable objects the binding may watch; the subclass
   * passes 0.
   */
  protected HeaderLineBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HeaderLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderLineBinding>inflateInternal(inflater, R.layout.header_line, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated view is returned detached, so the caller
    // must add it to a container itself.
    return ViewDataBinding.<HeaderLineBinding>inflateInternal(inflater, R.layout.header_line, null, false, component);
  }

  public static HeaderLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderLineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type.
    return (HeaderLineBinding)bind(component, view, R.layout.header_line);
  }
}
