/*
 * Gives typed access to the login launch layout. The inflate overloads inflate
 * R.layout.ac_fragment_login_launch and return its binding, and bind wraps a view that is already
 * inflated. The overloads without a component argument pass DataBindingUtil's default component.
 * Subclasses receive the logo view from the view tree and store it once.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.R;

/**
 * Binding for the login launch layout. It has no variables; it only exposes the logo image.
 */
public abstract class AcFragmentLoginLaunchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgTubeLogo;

  protected AcFragmentLoginLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgTubeLogo) {
    // _localFieldCount is the number of observable fields the binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTubeLogo = imgTubeLogo;
  }

  @NonNull
  public static AcFragmentLoginLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcFragmentLoginLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout's root is added to root only when attachToRoot is true.
    return ViewDataBinding.<AcFragmentLoginLaunchBinding>inflateInternal(inflater, R.layout.ac_fragment_login_launch, root, attachToRoot, component);
  }

  @NonNull
  public static AcFragmentLoginLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcFragmentLoginLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view's layout_ attributes are not applied and nothing is attached.
    return ViewDataBinding.<AcFragmentLoginLaunchBinding>inflateInternal(inflater, R.layout.ac_fragment_login_launch, null, false, component);
  }

  /**
   * Use this when the layout was inflated elsewhere and only needs its binding.
   */
  public static AcFragmentLoginLaunchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcFragmentLoginLaunchBinding bind(@NonNull View view, @Nullable Object component) {
    return (AcFragmentLoginLaunchBinding)bind(component, view, R.layout.ac_fragment_login_launch);
  }
}
