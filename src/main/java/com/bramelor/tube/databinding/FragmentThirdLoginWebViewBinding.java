/*
 * Exposes the single WebView of fragment_third_login_web_view. The inflate overloads create that
 * layout through ViewDataBinding.inflateInternal, and bind wraps a tree already inflated from it.
 * Overloads without a component forward DataBindingUtil.getDefaultComponent().
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.R;

/**
 * Binding for the third-party login web view layout. It has no variables; it only exposes the
 * web view.
 */
public abstract class FragmentThirdLoginWebViewBinding extends ViewDataBinding {
  @NonNull
  public final WebView wvThirdLogin;

  /**
   * Called by a concrete subclass with the mapped web view; the reference is stored once in a
   * final field.
   */
  protected FragmentThirdLoginWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView wvThirdLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wvThirdLogin = wvThirdLogin;
  }

  @NonNull
  public static FragmentThirdLoginWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThirdLoginWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<FragmentThirdLoginWebViewBinding>inflateInternal(inflater, R.layout.fragment_third_login_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentThirdLoginWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThirdLoginWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the web view tree is neither attached nor given container layout
    // parameters.
    return ViewDataBinding.<FragmentThirdLoginWebViewBinding>inflateInternal(inflater, R.layout.fragment_third_login_web_view, null, false, component);
  }

  public static FragmentThirdLoginWebViewBinding bind(@NonNull View view) {
    // Inflates nothing; the view must already be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThirdLoginWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base class's ViewDataBinding result.
    return (FragmentThirdLoginWebViewBinding)bind(component, view, R.layout.fragment_third_login_web_view);
  }
}
