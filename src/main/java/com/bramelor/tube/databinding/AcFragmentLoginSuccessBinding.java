/*
 * Gives typed access to the four views of the ac_fragment_login_success layout and builds bindings
 * for that layout. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout
 * id, and both bind overloads end in ViewDataBinding.bind. A concrete subclass passes the views it
 * finds in the inflated tree through the protected constructor, and they stay fixed in the final
 * fields.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.R;

/**
 * Binding for the login success layout. It has no variables; it exposes the confirm button, the
 * logo and the two texts.
 */
public abstract class AcFragmentLoginSuccessBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLoginSuccessConfirm;

  @NonNull
  public final AppCompatImageView imgTubeLogo;

  @NonNull
  public final TextView txtLoginSuccessMessage;

  @NonNull
  public final TextView txtLoginSuccessTitle;

  /**
   * Subclasses pass views that are already located in the inflated tree. The fields are final, so
   * these references do not change for the binding's lifetime.
   */
  protected AcFragmentLoginSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLoginSuccessConfirm, AppCompatImageView imgTubeLogo,
      TextView txtLoginSuccessMessage, TextView txtLoginSuccessTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLoginSuccessConfirm = btnLoginSuccessConfirm;
    this.imgTubeLogo = imgTubeLogo;
    this.txtLoginSuccessMessage = txtLoginSuccessMessage;
    this.txtLoginSuccessTitle = txtLoginSuccessTitle;
  }

  @NonNull
  public static AcFragmentLoginSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns null unless a default component was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcFragmentLoginSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the inflated view is
    // not added to it.
    return ViewDataBinding.<AcFragmentLoginSuccessBinding>inflateInternal(inflater, R.layout.ac_fragment_login_success, root, attachToRoot, component);
  }

  @NonNull
  public static AcFragmentLoginSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcFragmentLoginSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container and
    // stays detached.
    return ViewDataBinding.<AcFragmentLoginSuccessBinding>inflateInternal(inflater, R.layout.ac_fragment_login_success, null, false, component);
  }

  public static AcFragmentLoginSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcFragmentLoginSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (AcFragmentLoginSuccessBinding)bind(component, view, R.layout.ac_fragment_login_success);
  }
}
