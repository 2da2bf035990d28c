/*
 * Declares the data-binding type for fragment_third_login, exposing the login screen's button,
 * checkbox, domain field, logo, container, remember-domain text and two text views, plus a
 * ThirdLoginViewModel variable. The subclass implements setViewmodel and the binding logic; this
 * class only stores view references and the current view model. Inflate and bind overloads all
 * route to ViewDataBinding helpers with the layout ID and, unless one is given, the default
 * binding component.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.R;
import com.bramelor.tube.ui.login.thirdCompany.ThirdLoginViewModel;

public abstract class FragmentThirdLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnThirdLoginConfirm;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final AppCompatEditText etThirdLoginDomain;

  @NonNull
  public final AppCompatImageView imgThirdLoginLogo;

  @NonNull
  public final LinearLayout llThirdLogin;

  @NonNull
  public final TextView textRememberDomain;

  @NonNull
  public final AppCompatTextView txtThirdLoginCancel;

  @NonNull
  public final AppCompatTextView txtThirdLoginTitle;

  /**
   * Returned by getViewmodel; only setViewmodel in the subclass writes it, and that also schedules
   * a rebind.
   */
  @Bindable
  protected ThirdLoginViewModel mViewmodel;

  /**
   * All view references are assigned once here, so they stay fixed for the binding's life;
   * _localFieldCount tells the base class how many observable slots to manage.
   */
  protected FragmentThirdLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnThirdLoginConfirm, CheckBox checkbox, AppCompatEditText etThirdLoginDomain,
      AppCompatImageView imgThirdLoginLogo, LinearLayout llThirdLogin, TextView textRememberDomain,
      AppCompatTextView txtThirdLoginCancel, AppCompatTextView txtThirdLoginTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnThirdLoginConfirm = btnThirdLoginConfirm;
    this.checkbox = checkbox;
    this.etThirdLoginDomain = etThirdLoginDomain;
    this.imgThirdLoginLogo = imgThirdLoginLogo;
    this.llThirdLogin = llThirdLogin;
    this.textRememberDomain = textRememberDomain;
    this.txtThirdLoginCancel = txtThirdLoginCancel;
    this.txtThirdLoginTitle = txtThirdLoginTitle;
  }

  @Nullable
  public ThirdLoginViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Implemented by the subclass, which stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setViewmodel(@Nullable ThirdLoginViewModel viewmodel);

  @NonNull
  public static FragmentThirdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThirdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the layout and returns the binding that belongs to it; the view is attached to
    // parent only when attachToParent is true.
    return ViewDataBinding.<FragmentThirdLoginBinding>inflateInternal(inflater, R.layout.fragment_third_login, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentThirdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThirdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return ViewDataBinding.<FragmentThirdLoginBinding>inflateInternal(inflater, R.layout.fragment_third_login, null, false, component);
  }

  public static FragmentThirdLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThirdLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view by layout ID; the cast assumes the view came from
    // fragment_third_login.
    return (FragmentThirdLoginBinding)bind(component, view, R.layout.fragment_third_login);
  }
}
