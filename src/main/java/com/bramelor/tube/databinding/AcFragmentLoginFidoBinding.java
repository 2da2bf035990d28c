/*
 * Exposes the three views of the FIDO login layout: a Button, its ConstraintLayout container and
 * an image view. It declares no bindable variables. Instances come from the data binding library
 * through the inflate and bind overloads, which all pass R.layout.ac_fragment_login_fido, and
 * AcFragmentLoginBinding holds one as its fidoInput.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.R;

public abstract class AcFragmentLoginFidoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFidoLogin;

  @NonNull
  public final ConstraintLayout clFidoLogin;

  @NonNull
  public final AppCompatImageView imgFingerprint;

  /**
   * _localFieldCount goes straight to the base class; AcFragmentLoginFidoBindingImpl supplies 0
   * because it observes nothing.
   */
  protected AcFragmentLoginFidoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFidoLogin, ConstraintLayout clFidoLogin, AppCompatImageView imgFingerprint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFidoLogin = btnFidoLogin;
    this.clFidoLogin = clFidoLogin;
    this.imgFingerprint = imgFingerprint;
  }

  @NonNull
  public static AcFragmentLoginFidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and lets the four-argument overload do the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcFragmentLoginFidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcFragmentLoginFidoBinding>inflateInternal(inflater, R.layout.ac_fragment_login_fido, root, attachToRoot, component);
  }

  @NonNull
  public static AcFragmentLoginFidoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: a null parent and false are passed on, so the caller attaches getRoot()
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcFragmentLoginFidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcFragmentLoginFidoBinding>inflateInternal(inflater, R.layout.ac_fragment_login_fido, null, false, component);
  }

  public static AcFragmentLoginFidoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcFragmentLoginFidoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping this layout id to a subclass of this type.
    return (AcFragmentLoginFidoBinding)bind(component, view, R.layout.ac_fragment_login_fido);
  }
}
