/*
 * Holds typed references to every view of the login input form: three edit texts with their
 * TextInputLayout wrappers, a button, five image views, several text labels, a container and two
 * plain views. It declares no bindable variables, so its only job is to expose views. Instances
 * come from the data binding library through the inflate and bind overloads, all keyed on
 * R.layout.ac_fragment_login_input. AcFragmentLoginBinding embeds one as loginInput; its
 * implementation observes that binding and runs its pending bindings during its own pass.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.bramelor.tube.R;

public abstract class AcFragmentLoginInputBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  /**
   * A different view from AcFragmentLoginBinding.clLogin, which is the container holding the
   * include; this one belongs to the included form itself.
   */
  @NonNull
  public final ConstraintLayout clLogin;

  @NonNull
  public final AppCompatEditText etAccount;

  @NonNull
  public final AppCompatEditText etCompany;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatImageView imgLoginInputAws;

  @NonNull
  public final AppCompatImageView imgLoginInputGoogle;

  @NonNull
  public final AppCompatImageView imgLoginInputMicrosoft;

  @NonNull
  public final AppCompatImageView imgLoginInputOkta;

  @NonNull
  public final AppCompatImageView imgShowPasswd;

  @NonNull
  public final TextView textForgot;

  @NonNull
  public final TextInputLayout tilLoginAccount;

  @NonNull
  public final TextInputLayout tilLoginCompany;

  @NonNull
  public final TextInputLayout tilLoginPassword;

  @NonNull
  public final AppCompatTextView txtAccountHint;

  @NonNull
  public final AppCompatTextView txtChangeAzure;

  @NonNull
  public final AppCompatTextView txtEnv;

  @NonNull
  public final AppCompatTextView txtLoginInputOrLabel;

  /**
   * Declared as plain View, so callers get only the generic View API on these two.
   */
  @NonNull
  public final View vLineEnd;

  @NonNull
  public final View vLineStart;

  /**
   * The twenty view arguments are stored unchanged, and _localFieldCount goes to the base class to
   * size its table of observed fields.
   */
  protected AcFragmentLoginInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, ConstraintLayout clLogin, AppCompatEditText etAccount,
      AppCompatEditText etCompany, AppCompatEditText etPassword,
      AppCompatImageView imgLoginInputAws, AppCompatImageView imgLoginInputGoogle,
      AppCompatImageView imgLoginInputMicrosoft, AppCompatImageView imgLoginInputOkta,
      AppCompatImageView imgShowPasswd, TextView textForgot, TextInputLayout tilLoginAccount,
      TextInputLayout tilLoginCompany, TextInputLayout tilLoginPassword,
      AppCompatTextView txtAccountHint, AppCompatTextView txtChangeAzure,
      AppCompatTextView txtEnv, AppCompatTextView txtLoginInputOrLabel, View vLineEnd,
      View vLineStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.clLogin = clLogin;
    this.etAccount = etAccount;
    this.etCompany = etCompany;
    this.etPassword = etPassword;
    this.imgLoginInputAws = imgLoginInputAws;
    this.imgLoginInputGoogle = imgLoginInputGoogle;
    this.imgLoginInputMicrosoft = imgLoginInputMicrosoft;
    this.imgLoginInputOkta = imgLoginInputOkta;
    this.imgShowPasswd = imgShowPasswd;
    this.textForgot = textForgot;
    this.tilLoginAccount = tilLoginAccount;
    this.tilLoginCompany = tilLoginCompany;
    this.tilLoginPassword = tilLoginPassword;
    this.txtAccountHint = txtAccountHint;
    this.txtChangeAzure = txtChangeAzure;
    this.txtEnv = txtEnv;
    this.txtLoginInputOrLabel = txtLoginInputOrLabel;
    this.vLineEnd = vLineEnd;
    this.vLineStart = vLineStart;
  }

  @NonNull
  public static AcFragmentLoginInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component and delegates to the four-argument overload, which passes root and
    // attachToRoot on to the library.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcFragmentLoginInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcFragmentLoginInputBinding>inflateInternal(inflater, R.layout.ac_fragment_login_input, root, attachToRoot, component);
  }

  @NonNull
  public static AcFragmentLoginInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the component overload passes a null parent and false, so the caller
    // must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcFragmentLoginInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcFragmentLoginInputBinding>inflateInternal(inflater, R.layout.ac_fragment_login_input, null, false, component);
  }

  public static AcFragmentLoginInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcFragmentLoginInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping this layout id to a subclass of this type.
    return (AcFragmentLoginInputBinding)bind(component, view, R.layout.ac_fragment_login_input);
  }
}
